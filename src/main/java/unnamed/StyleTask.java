/*
 * When invoked with a call, builds a heatmap layer from layerId and sourceId. It then hands that
 * layer to the bridge controller's addLayer, along with the source layer, zoom bounds, filter,
 * below-layer id, properties and the call.
 */
package unnamed;

import java.util.Map;

import org.maplibre.android.style.layers.HeatmapLayer;

/** Adds a heatmap layer with its source layer and filter. */
public final class StyleTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final String sourceLayer;
    public final Double minZoom;
    public final Double maxZoom;
    public final String filter;
    public final Map properties;

    public StyleTask(ResultBridge bridge, String sourceId, String layerId, String belowLayerId, String sourceLayer, Double minZoom, Double maxZoom, String filter, Map properties) {
        this.bridge = bridge;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.sourceLayer = sourceLayer;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.filter = filter;
        this.properties = properties;
    }

    @Override
    public Object invoke(Object call) {
        // The argument must be a Call, or the cast throws ClassCastException; invoke always
        // returns null, whatever addLayer does.
        bridge.controller.addLayer(new HeatmapLayer(layerId, sourceId), sourceLayer, minZoom, maxZoom, filter, belowLayerId, properties, (Call) call);
        return null;
    }
}
