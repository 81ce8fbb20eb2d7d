package org.maplibre.android.style.layers;

/** Stand-in for the SDK's background layer. */
public class BackgroundLayer extends Layer {
    public BackgroundLayer(String id) {
        super(id, null);
    }

    @Override
    public String getType() {
        return "background";
    }
}
