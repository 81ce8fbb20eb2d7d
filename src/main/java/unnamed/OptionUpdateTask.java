/*
 * Builds a layer for a source when invoked with a call, and hands it to the bridge's controller
 * along with the zoom range, the layer to place it below, the properties and the call; it returns
 * null.
 */
package unnamed;

import java.util.Map;

import org.maplibre.android.style.layers.HeatmapLayer;
import org.maplibre.android.style.layers.HillshadeLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.RasterLayer;

/** Adds a layer that has a source but no filter: mode 0 raster, 1 hillshade, 2 heatmap. */
public final class OptionUpdateTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final Double minZoom;
    public final Double maxZoom;
    public final Map properties;
    public final int mode;

    public OptionUpdateTask(ResultBridge bridge, String sourceId, String layerId, String belowLayerId, Double minZoom, Double maxZoom, Map properties, int mode) {
        this.bridge = bridge;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.properties = properties;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object call) {
        // Any mode other than 0 or 1 gives a heatmap, so mode 5, for example, also adds a heatmap
        // layer.
        Layer layer = mode == 0 ? new RasterLayer(layerId, sourceId) : mode == 1 ? new HillshadeLayer(layerId, sourceId) : new HeatmapLayer(layerId, sourceId);
        // minZoom and maxZoom are boxed, so null values pass through to the controller as they
        // are.
        bridge.controller.addLayer(layer, null, minZoom, maxZoom, null, belowLayerId, properties, (Call) call);
        return null;
    }
}
