/*
 * Adds one MapLibre style layer of a chosen kind, with its source, properties, zoom range and
 * filter, then reports the outcome on the Call passed to invoke. The task keeps the request's
 * values in final fields, and invoke picks the layer class from layerType. Each branch runs the
 * same steps: controller checks on the id, source and filter, property building, a style-ready
 * check, building the layer and inserting it into the style, then updates to the controller's
 * persistentLayers and layerFilters and a layer-order refresh before call.success. Any early stop
 * returns Unit.INSTANCE with no layer added.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;

import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;

public final class ConfigUpdateTask implements ResultConsumer {

    // 0 = line, 1 = fill-extrusion, 2 = symbol, 3 = circle, anything else = fill
    public final int layerType;
    /**
     * Only its controller field is read, and every branch works on that controller's style and
     * bookkeeping.
     */
    public final ResultBridge owner;
    public final String sourceId;
    public final String layerId;
    /**
     * When non-null, the layer goes below the layer with this id via addLayerBelow; when null it
     * goes through addLayer.
     */
    public final String beforeLayerId;
    /**
     * Passed to rejectsLayer in every case, but set on the layer through nativeSetSourceLayer only
     * when non-null.
     */
    public final String sourceLayer;
    /**
     * Nullable bounds, each narrowed to a float; a null leaves out the matching setMinZoom or
     * setMaxZoom call, so the layer keeps its own default.
     */
    public final Double minZoom;
    public final Double maxZoom;
    /**
     * The same raw string feeds rejectsFilter, parseFilter and toStoredFilter, so the entry kept
     * in layerFilters comes from the raw expression, not the parsed FilterExpression.
     */
    public final String filterExpression;
    /**
     * When true, the layer id is added to controller.persistentLayers, but only after the layer is
     * in the style.
     */
    public final boolean persistent;
    /**
     * Raw property map, handed to buildLayerProperties together with the layer kind string.
     */
    public final Map properties;

    public ConfigUpdateTask(
            ResultBridge owner,
            String sourceId,
            String layerId,
            String beforeLayerId,
            String sourceLayer,
            Double minZoom,
            Double maxZoom,
            String filterExpression,
            boolean persistent,
            Map properties,
            int layerType
    ) {
        this.layerType = layerType;
        this.owner = owner;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.beforeLayerId = beforeLayerId;
        this.sourceLayer = sourceLayer;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.filterExpression = filterExpression;
        this.persistent = persistent;
        this.properties = properties;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (this.layerType) {
            case 0: {
                final Call call = (Call) argument;
                // Throws NullPointerException when the argument is null, before any controller
                // state is touched.
                call.getClass();
                final MapLibreMapController controller = this.owner.controller;
                final String layerId = this.layerId;
                final String sourceId = this.sourceId;
                final String filterExpression = this.filterExpression;
                final String sourceLayer = this.sourceLayer;

                // These checks run before the style-ready check, so when a request is rejected
                // here, STYLE_NOT_READY is not sent even if the style is also not loaded.
                if (controller.rejectsLayer(layerId, "line", sourceId, sourceLayer, call)) {
                    return Unit.INSTANCE;
                }
                if (controller.rejectsFilter(call, filterExpression)) {
                    return Unit.INSTANCE;
                }

                // A null array ends the task with no layer added and no call.success from this
                // method.
                final LayerProperty[] props = controller.buildLayerProperties(
                        layerId, "line", this.properties, call);
                if (props == null) {
                    return Unit.INSTANCE;
                }

                // Parsed before the style check, but applied through nativeSetFilter only when the
                // result is non-null.
                final FilterExpression filter = MapLibreMapController.parseFilter(filterExpression);

                final Double minZoom = this.minZoom;
                // Narrowing example: a minZoom of 5.5 becomes 5.5f, while a null stays null and
                // the setter below is skipped.
                final Float minF = minZoom != null ? (float) minZoom.doubleValue() : null;
                final Double maxZoom = this.maxZoom;
                final Float maxF = maxZoom != null ? (float) maxZoom.doubleValue() : null;

                final org.maplibre.android.maps.Style style = controller.style;
                // Reading style into a local keeps the null test and the fullyLoaded test on one
                // value; a style that exists but has not finished loading is treated the same as
                // no style.
                if (style == null || !style.fullyLoaded) {
                    Log.w("MapLibreMapController", "addLineLayer: style not ready, skipping");
                    call.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    return Unit.INSTANCE;
                }

                // The layer is fully configured before it is added, so it enters the style with
                // its properties, source layer, zoom range and filter already set.
                final LineLayer lineLayer = new LineLayer(layerId, sourceId);
                lineLayer.setProperties(props);

                if (sourceLayer != null) {
                    // Each native setter in this method directly follows a Layer.checkThread() call. The
                    // other branches keep the same pairing.
                    Layer.checkThread();
                    lineLayer.nativeSetSourceLayer(sourceLayer);
                }
                if (minF != null) lineLayer.setMinZoom(minF);
                if (maxF != null) lineLayer.setMaxZoom(maxF);
                if (filter != null) {
                    Layer.checkThread();
                    lineLayer.nativeSetFilter(filter.toJson());
                }

                final String beforeLayerId = this.beforeLayerId;
                // A non-null beforeLayerId takes the addLayerBelow path and null takes the addLayer path. Both read
                // controller.style again, which the check above has just seen as non-null.
                if (beforeLayerId != null) {
                    controller.style.addLayerBelow(lineLayer, beforeLayerId);
                } else {
                    controller.style.addLayer(lineLayer);
                }

                // This bookkeeping comes after the style accepted the layer, so an exception
                // thrown by addLayer or addLayerBelow leaves persistentLayers and layerFilters
                // unchanged.
                if (this.persistent) {
                    controller.persistentLayers.add(layerId);
                }
                // A put keyed by layerId is made for every added layer, whether or not a filter
                // expression was given.
                controller.layerFilters.put(layerId, MapLibreMapController.toStoredFilter(filterExpression));
                // Runs after the layer and its bookkeeping are in place, so the refresh sees the
                // new layer.
                controller.refreshLayerOrder();
                // Success is reported last, once every earlier step has completed without an early
                // return.
                call.success(null);

                return Unit.INSTANCE;
            }

            // Fill-extrusion branch: the same sequence as the line branch, with "fill-extrusion"
            // as the kind passed to rejectsLayer and buildLayerProperties.
            case 1: {
                final Call call = (Call) argument;
                call.getClass();
                final MapLibreMapController controller = this.owner.controller;
                final String layerId = this.layerId;
                final String sourceId = this.sourceId;
                final String filterExpression = this.filterExpression;
                final String sourceLayer = this.sourceLayer;

                // As in the line branch, a rejection here returns before the style is inspected.
                if (controller.rejectsLayer(layerId, "fill-extrusion", sourceId, sourceLayer, call)) {
                    return Unit.INSTANCE;
                }
                if (controller.rejectsFilter(call, filterExpression)) {
                    return Unit.INSTANCE;
                }
                final LayerProperty[] props = controller.buildLayerProperties(
                        layerId, "fill-extrusion", this.properties, call);
                if (props == null) {
                    return Unit.INSTANCE;
                }
                final FilterExpression filter = MapLibreMapController.parseFilter(filterExpression);
                final Double minZoom = this.minZoom;
                final Float minF = minZoom != null ? (float) minZoom.doubleValue() : null;
                final Double maxZoom = this.maxZoom;
                final Float maxF = maxZoom != null ? (float) maxZoom.doubleValue() : null;
                final org.maplibre.android.maps.Style style = controller.style;
                // Same readiness rule as the line branch; only the method name in the log message
                // differs.
                if (style == null || !style.fullyLoaded) {
                    Log.w("MapLibreMapController", "addFillExtrusionLayer: style not ready, skipping");
                    call.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    return Unit.INSTANCE;
                }
                // Built from the same layerId and sourceId that passed rejectsLayer above.
                final FillExtrusionLayer layer = new FillExtrusionLayer(layerId, sourceId);
                layer.setProperties(props);
                if (sourceLayer != null) {
                    Layer.checkThread();
                    layer.nativeSetSourceLayer(sourceLayer);
                }
                if (minF != null) layer.setMinZoom(minF);
                if (maxF != null) layer.setMaxZoom(maxF);
                if (filter != null) {
                    Layer.checkThread();
                    layer.nativeSetFilter(filter.toJson());
                }

                final String beforeLayerId = this.beforeLayerId;
                if (beforeLayerId != null) {
                    controller.style.addLayerBelow(layer, beforeLayerId);
                } else {
                    controller.style.addLayer(layer);
                }
                // Persistence, the stored filter and the order refresh follow the same order as in
                // the line branch.
                if (this.persistent) controller.persistentLayers.add(layerId);
                controller.layerFilters.put(layerId, MapLibreMapController.toStoredFilter(filterExpression));
                controller.refreshLayerOrder();
                call.success(null);

                return Unit.INSTANCE;
            }

            // Symbol branch: identical steps, with "symbol" as the kind string given to the
            // controller.
            case 2: {
                final Call call = (Call) argument;
                call.getClass();
                final MapLibreMapController controller = this.owner.controller;
                final String layerId = this.layerId;
                final String sourceId = this.sourceId;
                final String filterExpression = this.filterExpression;
                final String sourceLayer = this.sourceLayer;

                if (controller.rejectsLayer(layerId, "symbol", sourceId, sourceLayer, call)) {
                    return Unit.INSTANCE;
                }
                if (controller.rejectsFilter(call, filterExpression)) {
                    return Unit.INSTANCE;
                }
                // The kind string decides which properties buildLayerProperties will accept for
                // this layer, and a null result stops the task.
                final LayerProperty[] props = controller.buildLayerProperties(
                        layerId, "symbol", this.properties, call);
                if (props == null) {
                    return Unit.INSTANCE;
                }
                final FilterExpression filter = MapLibreMapController.parseFilter(filterExpression);
                final Double minZoom = this.minZoom;
                final Float minF = minZoom != null ? (float) minZoom.doubleValue() : null;
                final Double maxZoom = this.maxZoom;
                final Float maxF = maxZoom != null ? (float) maxZoom.doubleValue() : null;
                final org.maplibre.android.maps.Style style = controller.style;
                if (style == null || !style.fullyLoaded) {
                    Log.w("MapLibreMapController", "addSymbolLayer: style not ready, skipping");
                    call.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    return Unit.INSTANCE;
                }
                // SymbolLayer receives the built property array before any source layer, zoom or
                // filter is set.
                final SymbolLayer layer = new SymbolLayer(layerId, sourceId);
                layer.setProperties(props);
                if (sourceLayer != null) {
                    Layer.checkThread();
                    layer.nativeSetSourceLayer(sourceLayer);
                }
                if (minF != null) layer.setMinZoom(minF);
                if (maxF != null) layer.setMaxZoom(maxF);
                if (filter != null) {
                    Layer.checkThread();
                    layer.nativeSetFilter(filter.toJson());
                }

                final String beforeLayerId = this.beforeLayerId;
                // The same addLayerBelow or addLayer choice as the other branches, keyed only on
                // whether beforeLayerId is null.
                if (beforeLayerId != null) {
                    controller.style.addLayerBelow(layer, beforeLayerId);
                } else {
                    controller.style.addLayer(layer);
                }
                if (this.persistent) controller.persistentLayers.add(layerId);
                controller.layerFilters.put(layerId, MapLibreMapController.toStoredFilter(filterExpression));
                controller.refreshLayerOrder();
                call.success(null);

                return Unit.INSTANCE;
            }

            // Circle branch: identical steps, with "circle" as the kind string given to the
            // controller.
            case 3: {
                final Call call = (Call) argument;
                call.getClass();
                final MapLibreMapController controller = this.owner.controller;
                final String layerId = this.layerId;
                final String sourceId = this.sourceId;
                final String filterExpression = this.filterExpression;
                final String sourceLayer = this.sourceLayer;

                if (controller.rejectsLayer(layerId, "circle", sourceId, sourceLayer, call)) {
                    return Unit.INSTANCE;
                }
                if (controller.rejectsFilter(call, filterExpression)) {
                    return Unit.INSTANCE;
                }
                final LayerProperty[] props = controller.buildLayerProperties(
                        layerId, "circle", this.properties, call);
                if (props == null) {
                    return Unit.INSTANCE;
                }
                final FilterExpression filter = MapLibreMapController.parseFilter(filterExpression);
                final Double minZoom = this.minZoom;
                final Float minF = minZoom != null ? (float) minZoom.doubleValue() : null;
                final Double maxZoom = this.maxZoom;
                final Float maxF = maxZoom != null ? (float) maxZoom.doubleValue() : null;
                final org.maplibre.android.maps.Style style = controller.style;
                // The log tag stays MapLibreMapController in every branch; only the method name in
                // the message changes.
                if (style == null || !style.fullyLoaded) {
                    Log.w("MapLibreMapController", "addCircleLayer: style not ready, skipping");
                    call.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    return Unit.INSTANCE;
                }
                // CircleLayer is configured the same way as the other layer classes before
                // insertion.
                final CircleLayer layer = new CircleLayer(layerId, sourceId);
                layer.setProperties(props);
                if (sourceLayer != null) {
                    Layer.checkThread();
                    layer.nativeSetSourceLayer(sourceLayer);
                }
                if (minF != null) layer.setMinZoom(minF);
                if (maxF != null) layer.setMaxZoom(maxF);
                if (filter != null) {
                    Layer.checkThread();
                    layer.nativeSetFilter(filter.toJson());
                }

                final String beforeLayerId = this.beforeLayerId;
                if (beforeLayerId != null) {
                    controller.style.addLayerBelow(layer, beforeLayerId);
                } else {
                    controller.style.addLayer(layer);
                }
                if (this.persistent) controller.persistentLayers.add(layerId);
                controller.layerFilters.put(layerId, MapLibreMapController.toStoredFilter(filterExpression));
                controller.refreshLayerOrder();
                call.success(null);

                return Unit.INSTANCE;
            }

            // Fill branch, reached for every layerType value other than 0 to 3, with "fill" as the
            // kind string.
            default: {
                final Call call = (Call) argument;
                call.getClass();
                final MapLibreMapController controller = this.owner.controller;
                final String layerId = this.layerId;
                final String sourceId = this.sourceId;
                final String filterExpression = this.filterExpression;
                final String sourceLayer = this.sourceLayer;

                if (controller.rejectsLayer(layerId, "fill", sourceId, sourceLayer, call)) {
                    return Unit.INSTANCE;
                }
                if (controller.rejectsFilter(call, filterExpression)) {
                    return Unit.INSTANCE;
                }
                final LayerProperty[] props = controller.buildLayerProperties(
                        layerId, "fill", this.properties, call);
                if (props == null) {
                    return Unit.INSTANCE;
                }
                final FilterExpression filter = MapLibreMapController.parseFilter(filterExpression);
                final Double minZoom = this.minZoom;
                final Float minF = minZoom != null ? (float) minZoom.doubleValue() : null;
                final Double maxZoom = this.maxZoom;
                final Float maxF = maxZoom != null ? (float) maxZoom.doubleValue() : null;
                final org.maplibre.android.maps.Style style = controller.style;
                if (style == null || !style.fullyLoaded) {
                    Log.w("MapLibreMapController", "addFillLayer: style not ready, skipping");
                    call.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                    return Unit.INSTANCE;
                }
                // FillLayer takes the same id and source pair, so the same id rules checked by
                // rejectsLayer apply.
                final FillLayer layer = new FillLayer(layerId, sourceId);
                layer.setProperties(props);
                if (sourceLayer != null) {
                    Layer.checkThread();
                    layer.nativeSetSourceLayer(sourceLayer);
                }
                if (minF != null) layer.setMinZoom(minF);
                if (maxF != null) layer.setMaxZoom(maxF);
                if (filter != null) {
                    Layer.checkThread();
                    layer.nativeSetFilter(filter.toJson());
                }

                final String beforeLayerId = this.beforeLayerId;
                if (beforeLayerId != null) {
                    controller.style.addLayerBelow(layer, beforeLayerId);
                } else {
                    controller.style.addLayer(layer);
                }
                if (this.persistent) controller.persistentLayers.add(layerId);
                // As elsewhere, the filter entry is written even when filterExpression is null.
                controller.layerFilters.put(layerId, MapLibreMapController.toStoredFilter(filterExpression));
                controller.refreshLayerOrder();
                call.success(null);

                return Unit.INSTANCE;
            }
        }
    }
}
