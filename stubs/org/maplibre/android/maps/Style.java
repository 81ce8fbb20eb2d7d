package org.maplibre.android.maps;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

/** Stand-in for the SDK's style under its own name; the state lives in its short-named base k. */
public class Style extends k {
    public final Map<String, JsonElement> globalState = new HashMap<>();
    public boolean fullyLoaded;

    public Style(String uri) {
        super(uri);
    }

    /** The style has loaded: both "fully loaded" flags turn on. */
    public void onLoaded() {
        f = true;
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
        b(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        d(layer, below);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.id)) throw new IllegalArgumentException("Source " + source.id + " already exists");
        sources.put(source.id, source);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    public void setGlobalStateProperty(String name, JsonElement value) {
        globalState.put(name, value);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
