package unnamed;

/** Answers the filter (JSON text, or null) kept for a layer; a layer not in the style answers LAYER_NOT_FOUND. */
public final class KeyTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String layerId;
    public final int kind;

    public KeyTask(ResultBridge bridge, String layerId, int kind) {
        this.bridge = bridge;
        this.layerId = layerId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        MapLibreMapController controller = bridge.controller;
        if (controller.style == null || controller.style.getLayer(layerId) == null) MapLibreMapController.layerNotFound((Call) call, layerId);
        else ((Call) call).success(controller.layerFilters.get(layerId));
        return null;
    }
}
