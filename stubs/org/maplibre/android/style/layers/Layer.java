package org.maplibre.android.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's style layer (the native renderer can't load here): the layer keeps its
 * properties, source layer, zoom range and filter as plain state.
 */
public abstract class Layer {
    public final String id;
    public final String sourceId;
    public final Map<String, Object> properties = new LinkedHashMap<>();
    public String sourceLayer;
    public Object filter;
    public float minZoom = 0f;
    public float maxZoom = 24f;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    /** The SDK's thread check; the stand-in has no render thread, so any thread may call. */
    public static void checkThread() {
    }

    public abstract String getType();

    public void setProperties(PropertyValue... values) {
        for (PropertyValue value : values) properties.put(value.name, value.value);
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    public void nativeSetSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public void nativeSetFilter(Object filter) {
        this.filter = filter;
    }

    public Object getFilter() {
        return filter;
    }
}
