package org.maplibre.android.style.layers;

/** Stand-in for the SDK's line layer. */
public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "line";
    }
}
