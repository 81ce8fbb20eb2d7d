/*
 * Adds a background layer when invoked: the layer id, the layer below it, the zoom range and the
 * properties captured at construction go to the bridge controller's addLayer.
 */
package unnamed;

import java.util.Map;

import org.maplibre.android.style.layers.BackgroundLayer;

/** Adds a background layer (no source). */
public final class ProfileTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String layerId;
    public final String belowLayerId;
    public final Double minZoom;
    public final Double maxZoom;
    public final Map properties;

    public ProfileTask(ResultBridge bridge, String layerId, String belowLayerId, Double minZoom, Double maxZoom, Map properties) {
        this.bridge = bridge;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.properties = properties;
    }

    @Override
    public Object invoke(Object call) {
        // The incoming call is cast to Call and passed to addLayer, which is left to answer it;
        // invoke itself returns null.
        bridge.controller.addLayer(new BackgroundLayer(layerId), null, minZoom, maxZoom, null, belowLayerId, properties, (Call) call);
        return null;
    }
}
