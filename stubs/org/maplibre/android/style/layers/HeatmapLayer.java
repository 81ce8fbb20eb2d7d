package org.maplibre.android.style.layers;

/** Stand-in for the SDK's heatmap layer. */
public class HeatmapLayer extends Layer {
    public HeatmapLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "heatmap";
    }
}
