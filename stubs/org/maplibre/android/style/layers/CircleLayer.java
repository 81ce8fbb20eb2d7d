package org.maplibre.android.style.layers;

/** Stand-in for the SDK's circle layer. */
public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "circle";
    }
}
