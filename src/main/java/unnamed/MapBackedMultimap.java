package unnamed;

import java.util.Map;

/** A multimap kept as a map from each key to its collection of values, with the total count. */
public class MapBackedMultimap {
    public final Map map;
    public int totalSize;

    public MapBackedMultimap(Map map) {
        this.map = map;
    }
}
