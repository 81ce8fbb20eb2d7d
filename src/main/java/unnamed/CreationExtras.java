package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values a view model is created with, by key. */
public final class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public CreationExtras(int initialCapacity) {
    }
}
