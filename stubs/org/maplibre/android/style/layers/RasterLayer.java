package org.maplibre.android.style.layers;

/** Stand-in for the SDK's raster layer. */
public class RasterLayer extends Layer {
    public RasterLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    @Override
    public String getType() {
        return "raster";
    }
}
