package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.gson.GeometryGeoJson;

/**
 * The map controller as the style tasks see it: the map, the GeoJSON each source holds, the
 * filter and persistence of each added layer, and the checks that answer a bad request.
 */
public class MapLibreMapController extends TrackingMapView {
    public MapLibreMap mapLibreMap;
    public final Set<String> persistentLayers = new HashSet<>();
    public final Map<String, String> layerFilters = new HashMap<>();
    public final Map<String, String> geoJsonData = new HashMap<>();
    public final Set<String> removedSourceIds = new HashSet<>();
    public final List<String> layerOrder = new ArrayList<>();
    private final Map<String, FeatureIndex> featureIndexes = new HashMap<>();

    static final String STYLE_NOT_READY = "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?";

    /** The GeoJSON source with this id, or null after answering the call with an error. */
    public GeoJsonSource findGeoJsonSource(String sourceId, String method, Call call) {
        if (styleNotReady(call)) return null;
        Source source = style.getSource(sourceId);
        if (!(source instanceof GeoJsonSource)) {
            call.error("SOURCE_NOT_FOUND", method + ": no GeoJSON source '" + sourceId + "'.", null);
            return null;
        }
        return (GeoJsonSource) source;
    }

    /** Answers STYLE_NOT_READY and returns true while the style is not fully loaded. */
    public boolean styleNotReady(Call call) {
        if (style != null && style.fullyLoaded) return false;
        call.error("STYLE_NOT_READY", STYLE_NOT_READY, null);
        return true;
    }

    /** The feature index of a source whose data is a FeatureCollection, else null. */
    public FeatureIndex getFeatureIndex(String sourceId) {
        String data = geoJsonData.get(sourceId);
        FeatureIndex index = featureIndexes.get(sourceId);
        if (index != null && index.data == data) return index;
        featureIndexes.remove(sourceId);
        if (data == null) return null;
        JsonElement json;
        try {
            json = JsonTools.parse(data);
        } catch (InvalidJsonException e) {
            return null;
        }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("features")) return null;
        index = new FeatureIndex(data, json.getAsJsonObject().getAsJsonArray("features"));
        featureIndexes.put(sourceId, index);
        return index;
    }

    /** Replaces a GeoJSON source's data; text that is not GeoJSON answers INVALID_GEOJSON. */
    public void applySourceData(String sourceId, String data, Call call) {
        GeoJsonSource source = findGeoJsonSource(sourceId, "setGeoJsonData", call);
        if (source == null) return;
        if (!isGeoJson(data)) {
            call.error("INVALID_GEOJSON", "The data for source '" + sourceId + "' is not valid GeoJSON.", null);
            return;
        }
        source.setGeoJson(data);
        geoJsonData.put(sourceId, data);
        call.success(null);
    }

    static boolean isGeoJson(String data) {
        try {
            String type = JsonTools.parse(data).getAsJsonObject().get("type").getAsString();
            if (type.equals("FeatureCollection")) FeatureCollection.fromJson(data);
            else if (type.equals("Feature")) Feature.fromJson(data);
            else if (GeometryGeoJson.fromJson(data) == null) return false;
            return true;
        } catch (InvalidJsonException | RuntimeException e) {
            return false;
        }
    }

    /** Answers INVALID_ARGUMENT and returns true when the layer id is taken or its source is missing from a loaded style. */
    public boolean rejectsLayer(String layerId, String type, String sourceId, String sourceLayer, Call call) {
        if (style == null || !style.fullyLoaded) return false;
        if (style.getLayer(layerId) != null) {
            call.error("INVALID_ARGUMENT", "Cannot add " + type + " layer '" + layerId + "': a layer with this id exists.", null);
            return true;
        }
        if (style.getSource(sourceId) == null) {
            call.error("SOURCE_NOT_FOUND", "Cannot add " + type + " layer '" + layerId + "': no source '" + sourceId + "'.", null);
            return true;
        }
        return false;
    }

    /** Answers INVALID_ARGUMENT and returns true when a filter is given that is not an expression array. */
    public boolean rejectsFilter(Call call, String filter) {
        if (filter == null) return false;
        try {
            parseFilter(filter);
            return false;
        } catch (RuntimeException e) {
            call.error("INVALID_ARGUMENT", "Invalid filter expression: " + filter, null);
            return true;
        }
    }

    /**
     * The layer's properties: a string is JSON (an expression array or a constant) or else a plain
     * string; a list is an expression. A name outside the layer type answers INVALID_ARGUMENT and
     * gives null.
     */
    public LayerProperty[] buildLayerProperties(String layerId, String type, Map properties, Call call) {
        List<LayerProperty> result = new ArrayList<>();
        if (properties != null) {
            for (Object key : properties.keySet()) {
                String name = (String) key;
                if (!belongsTo(name, type)) {
                    call.error("INVALID_ARGUMENT", "Property '" + name + "' is not a " + type + " layer property (layer '" + layerId + "').", null);
                    return null;
                }
                try {
                    result.add(new LayerProperty(name, toPropertyValue(properties.get(key))));
                } catch (RuntimeException e) {
                    call.error("INVALID_ARGUMENT", "Invalid value for property '" + name + "' of layer '" + layerId + "'.", null);
                    return null;
                }
            }
        }
        return result.toArray(new LayerProperty[0]);
    }

    static boolean belongsTo(String name, String type) {
        if (name.equals("visibility")) return true;
        if (type.equals("symbol")) return name.startsWith("symbol-") || name.startsWith("icon-") || name.startsWith("text-");
        if (type.equals("fill") && name.startsWith("fill-extrusion-")) return false;
        return name.startsWith(type + "-");
    }

    static Object toPropertyValue(Object value) {
        JsonElement json;
        if (value instanceof String) {
            try {
                json = JsonTools.parse((String) value);
            } catch (InvalidJsonException e) {
                return value;
            }
        } else if (value instanceof List) {
            json = new Gson().toJsonTree(value);
        } else {
            return value;
        }
        if (json.isJsonArray()) return ExpressionParser.parseExpression((JsonArray) json).toArray();
        if (json.isJsonPrimitive()) return ExpressionParser.toPrimitiveValue(json.getAsJsonPrimitive());
        return value;
    }

    /** The filter as an expression, or null for none; malformed text throws. */
    public static FilterExpression parseFilter(String filter) {
        if (filter == null) return null;
        try {
            return new FilterExpression(ExpressionParser.parseExpression(JsonTools.parse(filter).getAsJsonArray()));
        } catch (InvalidJsonException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The filter as kept for its layer: its JSON text. */
    public static String toStoredFilter(String filter) {
        return filter;
    }

    /** Records the style's layer order (bottom first). */
    public void refreshLayerOrder() {
        layerOrder.clear();
        if (style != null) for (Layer layer : style.layers) layerOrder.add(layer.id);
    }

    /**
     * Adds a layer as the style tasks do: checks, properties, source layer, zoom range and filter,
     * then the layer below another or on top, and success. A layer without a source (background)
     * skips the source check.
     */
    public void addLayer(Layer layer, String sourceLayer, Double minZoom, Double maxZoom, String filter, String belowId, Map properties, Call call) {
        String type = layer.getType();
        if (layer.sourceId != null && rejectsLayer(layer.id, type, layer.sourceId, sourceLayer, call)) return;
        if (rejectsFilter(call, filter)) return;
        LayerProperty[] props = buildLayerProperties(layer.id, type, properties, call);
        if (props == null) return;
        if (styleNotReady(call)) return;
        if (layer.sourceId == null && style.getLayer(layer.id) != null) {
            call.error("INVALID_ARGUMENT", "Cannot add " + type + " layer '" + layer.id + "': a layer with this id exists.", null);
            return;
        }
        layer.setProperties(props);
        if (sourceLayer != null) layer.nativeSetSourceLayer(sourceLayer);
        if (minZoom != null) layer.setMinZoom(minZoom.floatValue());
        if (maxZoom != null) layer.setMaxZoom(maxZoom.floatValue());
        if (filter != null) layer.nativeSetFilter(parseFilter(filter).toJson());
        if (belowId != null) style.addLayerBelow(layer, belowId);
        else style.addLayer(layer);
        layerFilters.put(layer.id, toStoredFilter(filter));
        refreshLayerOrder();
        call.success(null);
    }

    public static void layerNotFound(Call call, String layerId) {
        call.error("LAYER_NOT_FOUND", "Layer '" + layerId + "' not found.", null);
    }
}
