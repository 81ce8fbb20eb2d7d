package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.light.Light;
import org.maplibre.android.style.sources.Source;

/**
 * Stand-in for the SDK's style under its short name k (the native renderer can't load here): the
 * layers in draw order, the sources and the light as plain state. f is "fully loaded", b adds a
 * layer on top, d adds one below another, k() is the light.
 */
public class k {
    public final String uri;
    public final List<Layer> layers = new ArrayList<>();
    public final Map<String, Source> sources = new LinkedHashMap<>();
    public final Light light = new Light();
    public boolean f;

    k(String uri) {
        this.uri = uri;
    }

    public void b(Layer layer) {
        checkNew(layer);
        layers.add(layer);
    }

    public void d(Layer layer, String below) {
        checkNew(layer);
        int index = indexOf(below);
        if (index < 0) throw new IllegalArgumentException("Could not add layer " + layer.id + ": no layer " + below);
        layers.add(index, layer);
    }

    public Light k() {
        return light;
    }

    int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++) if (layers.get(i).id.equals(layerId)) return i;
        return -1;
    }

    private void checkNew(Layer layer) {
        if (indexOf(layer.id) >= 0) throw new IllegalArgumentException("Layer " + layer.id + " already exists");
    }
}
