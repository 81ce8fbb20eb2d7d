package org.maplibre.android.style.layers;

/** Stand-in for the SDK's fill-extrusion layer. */
public class FillExtrusionLayer extends Layer {
    public FillExtrusionLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "fill-extrusion";
    }
}
