/*
 * Runs a map call against the controller's style and returns early when styleNotReady reports
 * true. Mode 1 looks up layer id, turns values into layer properties and applies them. Any other
 * mode adds a GeoJSON source named id from values. The return value is always null.
 */
package unnamed;

import java.util.Map;

import com.google.gson.Gson;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;

/**
 * Mode 1 sets properties on a layer; mode 0 adds a source from its style specification (type
 * "geojson" with "data" as GeoJSON text or object).
 */
public final class CollectTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String id;
    public final Map values;
    public final int mode;

    public CollectTask(ResultBridge bridge, String id, Map values, int mode) {
        this.bridge = bridge;
        this.id = id;
        this.values = values;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg) {
        Call call = (Call) arg;
        MapLibreMapController controller = bridge.controller;
        if (controller.styleNotReady(call)) return null;
        if (mode == 1) {
            Layer layer = controller.style.getLayer(id);
            if (layer == null) {
                MapLibreMapController.layerNotFound(call, id);
                return null;
            }
            LayerProperty[] props = controller.buildLayerProperties(id, layer.getType(), values, call);
            // A null array stops here: the layer is left unchanged and no success is sent.
            if (props == null) return null;
            layer.setProperties(props);
            call.success(null);
            return null;
        }
        Object data = values.get("data");
        // A string is used as given; anything else, such as a map, is turned into JSON text by
        // Gson.
        String json = data instanceof String ? (String) data : new Gson().toJson(data);
        // The checks run in order (type, then an existing id, then GeoJSON validity), and the
        // first one that fails picks the error.
        if (!"geojson".equals(values.get("type"))) {
            call.error("INVALID_ARGUMENT", "Source '" + id + "': only \"geojson\" sources are supported.", null);
        } else if (controller.style.getSource(id) != null) {
            call.error("INVALID_ARGUMENT", "Source '" + id + "' exists.", null);
        } else if (!MapLibreMapController.isGeoJson(json)) {
            call.error("INVALID_GEOJSON", "The data for source '" + id + "' is not valid GeoJSON.", null);
        } else {
            controller.style.addSource(new GeoJsonSource(id, json, new GeoJsonOptions(1)));
            // Records the JSON under id and drops id from the removed set, so the controller's
            // bookkeeping matches the style.
            controller.geoJsonData.put(id, json);
            controller.removedSourceIds.remove(id);
            call.success(null);
        }
        return null;
    }
}
