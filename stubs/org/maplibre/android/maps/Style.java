package org.maplibre.android.maps;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.light.Light;
import org.maplibre.android.style.sources.Source;

/**
 * Stand-in for the SDK's style (the native renderer can't load here): the layers in draw order,
 * the sources, the light and the global state as plain state.
 */
public class Style {
    public final String uri;
    public final List<Layer> layers = new ArrayList<>();
    public final Map<String, Source> sources = new LinkedHashMap<>();
    public final Light light = new Light();
    public final Map<String, JsonElement> globalState = new HashMap<>();
    public boolean fullyLoaded;

    public Style(String uri) {
        this.uri = uri;
    }

    /** The style has loaded: it turns "fully loaded" on. */
    public void onLoaded() {
        fullyLoaded = true;
    }

    public Layer getLayer(String layerId) {
        int index = indexOf(layerId);
        return index < 0 ? null : layers.get(index);
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    public void addLayer(Layer layer) {
        // A duplicate id throws IllegalArgumentException here, where the SDK throws
        // CannotAddLayerException; this stub also never checks that the style has fully loaded.
        checkNew(layer);
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        checkNew(layer);
        int index = indexOf(below);
        if (index < 0) throw new IllegalArgumentException("Could not add layer " + layer.id + ": no layer " + below);
        layers.add(index, layer);
    }

    public Light getLight() {
        return light;
    }

    public void addSource(Source source) {
        // The SDK throws CannotAddSourceException for a duplicate source id.
        if (sources.containsKey(source.id)) throw new IllegalArgumentException("Source " + source.id + " already exists");
        sources.put(source.id, source);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    public void setGlobalStateProperty(String name, JsonElement value) {
        globalState.put(name, value);
    }

    int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++) if (layers.get(i).id.equals(layerId)) return i;
        return -1;
    }

    private void checkNew(Layer layer) {
        if (indexOf(layer.id) >= 0) throw new IllegalArgumentException("Layer " + layer.id + " already exists");
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
