package unnamed;

import java.util.Map;

/** A snapshot of entries. */
public class MapSnapshot {
    public Map<Object, Object> entries;
}
