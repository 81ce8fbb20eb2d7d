package unnamed;

import java.util.HashMap;

/** Options of a GeoJSON source (the SDK's GeoJsonOptions), made with an initial capacity. */
public final class GeoJsonOptions extends HashMap<String, Object> {
    public GeoJsonOptions(int initialCapacity) {
        super(initialCapacity);
    }
}
