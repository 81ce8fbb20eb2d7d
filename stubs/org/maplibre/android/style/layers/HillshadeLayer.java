package org.maplibre.android.style.layers;

/** Stand-in for the SDK's hillshade layer. */
public class HillshadeLayer extends Layer {
    public HillshadeLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "hillshade";
    }
}
