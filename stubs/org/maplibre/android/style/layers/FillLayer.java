package org.maplibre.android.style.layers;

/** Stand-in for the SDK's fill layer. */
public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "fill";
    }
}
