/*
 * Runs one of several map-controller operations on an id and a string, chosen by mode, and answers
 * through the Call given to invoke. Modes 0, 2, 3, 5 and 6 update or create GeoJSON sources. Mode
 * 4 moves a layer, and mode 7 sets a style global-state property. Mode 1 and the default pass the
 * data to applySourceData. Modes 4, 6 and 7 need a style that is present and fully loaded. The
 * controller's geoJsonData cache changes only after the source call returns without throwing.
 * Every branch returns Unit.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonElement;

import kotlin.Unit;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;

public final class SubscribeTask implements ResultConsumer {
    public final int mode;
    public final ResultBridge controller;
    /**
     * sourceId names a source in most modes, but in mode 4 it is the layer to move and in mode 7
     * the property name. data is GeoJSON text, a URL, the layer to place below, or JSON.
     */
    public final String sourceId;
    public final String data;

    public SubscribeTask(ResultBridge controller, String sourceId, String data, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.sourceId = sourceId;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        // Used only by modes 2 and 3 as their boolean answer.
        boolean updated = false;
        String data = this.data;
        String sourceId = this.sourceId;
        ResultBridge bridge = this.controller;
        Call result = (Call) o;
        switch (mode) {
            case 0: {
                MapLibreMapController controller = bridge.controller;
                // findGeoJsonSource receives the Call and the method name; when it returns null,
                // this case sends no answer of its own.
                GeoJsonSource source = controller.findGeoJsonSource(sourceId, "setGeoJsonFeature", result);
                if (source != null) {
                    JsonElement feature = null;
                    try {
                        feature = JsonTools.parse(data);
                    } catch (InvalidJsonException e) {
                        // unparsable input is reported below as not being a feature
                    }
                    // An unparsable string, which leaves feature null, and JSON that is not an
                    // object both end in the INVALID_GEOJSON error below.
                    if (feature != null && feature.isJsonObject()) {
                        JsonElement typeElem = feature.getAsJsonObject().get("type");
                        // Accepted only when type is the string Feature. e.g.
                        // {"type":"FeatureCollection"} or {"type":1} are rejected.
                        if (typeElem != null && typeElem.isJsonPrimitive()
                                && typeElem.getAsJsonPrimitive().isString()
                                && "Feature".equals(typeElem.getAsString())) {
                            try {
                                FeatureIndex index = controller.getFeatureIndex(sourceId);
                                if (index != null) {
                                    String featureId = FeatureIndex.featureId(feature);
                                    Integer position;
                                    // A feature with no id, or an id missing from indexById,
                                    // changes nothing and still reports success below.
                                    if (featureId != null) {
                                        position = (Integer) index.indexById.get(featureId);
                                    } else {
                                        position = null;
                                    }
                                    if (position != null) {
                                        // Overwrites the stored text at that position, then pushes
                                        // index.toJson(), rebuilt after the change, to the source.
                                        index.features.set(position, feature.toString());
                                        source.setGeoJson(index.toJson());
                                    }
                                }
                                result.success(null);
                            } catch (Exception e) {
                                // Any failure in the index lookup or update is logged and reported
                                // as INVALID_ARGUMENT, with the exception message as details.
                                Log.e("MapLibreMapController",
                                        "setGeoJsonFeature: error updating feature in source '" + sourceId + "'", e);
                                result.error("INVALID_ARGUMENT", "setGeoJsonFeature: error updating feature in source '" + sourceId + "'.", e.getMessage());
                            }
                        } else {
                            result.error("INVALID_GEOJSON",
                                    "The feature for source '" + sourceId + "' is not a GeoJSON Feature.", null);
                        }
                    } else {
                        result.error("INVALID_GEOJSON",
                                "The feature for source '" + sourceId + "' is not a GeoJSON Feature.", null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The Call goes to applySourceData as is, unlike the default case, which wraps it.
                bridge.controller.applySourceData(sourceId, data, result);
                return Unit.INSTANCE;
            }
            case 2: {
                MapLibreMapController controller = bridge.controller;
                // Reads the style from mapLibreMap rather than the controller's style field and
                // does not require it to be fully loaded. The answer is a boolean: true only when
                // a source with this id took the data. A missing style, a missing source or a
                // thrown exception all give false, never an error.
                Style style = controller.mapLibreMap.getStyle();
                if (style != null) {
                    try {
                        // If the id names a non-GeoJSON source the cast throws; this is caught
                        // below and the answer is false.
                        GeoJsonSource source = (GeoJsonSource) style.getSource(sourceId);
                        if (source != null) {
                            source.setGeoJson(data);
                            controller.geoJsonData.put(sourceId, data);
                            updated = true;
                        }
                    } catch (Exception e) {
                        Log.e("MapLibreMapController", "editGeoJsonSource: error updating source '" + sourceId + "'", e);
                    }
                }
                result.success(updated);
                return Unit.INSTANCE;
            }
            case 3: {
                MapLibreMapController controller = bridge.controller;
                Style style = controller.mapLibreMap.getStyle();
                if (style != null) {
                    try {
                        GeoJsonSource source = (GeoJsonSource) style.getSource(sourceId);
                        if (source != null) {
                            // checkThread runs before the native URL change. The cached GeoJSON
                            // text for this source is removed only after the URL is set.
                            source.checkThread();
                            source.nativeSetUrl(data);
                            controller.geoJsonData.remove(sourceId);
                            updated = true;
                        }
                    } catch (Exception e) {
                        Log.e("MapLibreMapController", "editGeoJsonUrl: error updating source '" + sourceId + "'", e);
                    }
                }
                // As in mode 2, any failure yields false rather than an error.
                result.success(updated);
                return Unit.INSTANCE;
            }
            case 4: {
                MapLibreMapController controller = bridge.controller;
                Style style = controller.style;
                // data is the layer to place sourceId below; null re-adds the layer with addLayer
                // instead.
                if (style != null && style.fullyLoaded) {
                    Layer layer = style.getLayer(sourceId);
                    // Checks run in order: missing layer, missing reference layer, then identical
                    // ids. e.g. moving roads below roads succeeds with no change.
                    if (layer == null) {
                        MapLibreMapController.layerNotFound(result, sourceId);
                    } else if (data != null && controller.style.getLayer(data) == null) {
                        MapLibreMapController.layerNotFound(result, data);
                    } else if (sourceId.equals(data)) {
                        result.success(null);
                    } else {
                        // The layer is removed and added again, not moved in place.
                        controller.style.removeLayer(layer);
                        Style current = controller.style;
                        if (data != null) {
                            current.addLayerBelow(layer, data);
                        } else {
                            current.addLayer(layer);
                        }
                        result.success(null);
                    }
                } else {
                    result.error("STYLE_NOT_READY",
                            "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MapLibreMapController controller = bridge.controller;
                // Unlike mode 2, failures here become INVALID_ARGUMENT errors instead of a false
                // answer.
                GeoJsonSource source = controller.findGeoJsonSource(sourceId, "setGeoJsonSource", result);
                if (source != null) {
                    try {
                        // As in mode 2, the cache is written only after setGeoJson returns, so a
                        // failed update leaves it unchanged.
                        source.setGeoJson(data);
                        controller.geoJsonData.put(sourceId, data);
                        result.success(null);
                    } catch (Exception e) {
                        Log.e("MapLibreMapController", "setGeoJsonSource: error updating source '" + sourceId + "'", e);
                        result.error("INVALID_ARGUMENT", "setGeoJsonSource: error updating source '" + sourceId + "'.", e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MapLibreMapController controller = bridge.controller;
                Style style = controller.style;
                if (style != null && style.fullyLoaded) {
                    try {
                        GeoJsonOptions options = new GeoJsonOptions(1);
                        options.put("synchronousUpdate", Boolean.FALSE);
                        GeoJsonSource source = new GeoJsonSource(sourceId, data, options);
                        controller.style.addSource(source);
                        // Runs only after addSource returns. If it throws, neither the cache nor
                        // removedSourceIds changes, and INVALID_ARGUMENT is sent.
                        controller.geoJsonData.put(sourceId, data);
                        controller.removedSourceIds.remove(sourceId);
                        result.success(null);
                    } catch (Exception e) {
                        Log.e("MapLibreMapController", "addGeoJsonSource: error adding source '" + sourceId + "'", e);
                        result.error("INVALID_ARGUMENT", "addGeoJsonSource: error adding source '" + sourceId + "'.", e.getMessage());
                    }
                } else {
                    result.error("STYLE_NOT_READY",
                            "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MapLibreMapController controller = bridge.controller;
                Style style = controller.style;
                if (style != null && style.fullyLoaded) {
                    JsonElement propertyJson;
                    try {
                        // data must parse as JSON. On failure the error is sent and the method
                        // returns at once, so setGlobalStateProperty is not called.
                        propertyJson = JsonTools.parse(data);
                    } catch (InvalidJsonException e) {
                        result.error("INVALID_ARGUMENT",
                                "The value of global state property '" + sourceId + "' is not valid JSON.", null);
                        return Unit.INSTANCE;
                    }
                    controller.style.setGlobalStateProperty(sourceId, propertyJson);
                    result.success(null);
                } else {
                    result.error("STYLE_NOT_READY",
                            "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same as mode 1, except the Call is wrapped in a CallAdapter with argument 1, so
                // answers pass through that adapter.
                bridge.controller.applySourceData(sourceId, data, new CallAdapter(1, result));
                return Unit.INSTANCE;
            }
        }
    }
}
