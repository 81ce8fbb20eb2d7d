package org.maplibre.android.style.layers;

/** Stand-in for the SDK's symbol layer. */
public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "symbol";
    }
}
