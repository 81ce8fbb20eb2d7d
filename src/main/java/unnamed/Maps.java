package unnamed;

import java.util.LinkedHashMap;

/**
 * Makes maps from key and value pairs.
 */
public final class Maps {

    private Maps() {
    }

    /** A map of the pairs in their order; a later pair with the same key wins. */
    public static LinkedHashMap<Object, Object> mapOf(ColumnValue... pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (ColumnValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
