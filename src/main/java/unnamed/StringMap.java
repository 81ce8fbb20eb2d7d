package unnamed;

import java.util.LinkedHashMap;

/**
 * A map built entry by entry under string keys, in the order they were put.
 */
public final class StringMap extends LinkedHashMap<String, Object> {

    public StringMap build() {
        return this;
    }
}
