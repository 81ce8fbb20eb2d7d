package unnamed;

/** Zooms the camera to a level (over an optional duration in milliseconds) and answers the new camera position. */
public final class TupleTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final double zoom;
    public final Long durationMs;

    public TupleTask(ResultBridge bridge, double zoom, Long durationMs) {
        this.bridge = bridge;
        this.zoom = zoom;
        this.durationMs = durationMs;
    }

    @Override
    public Object invoke(Object call) {
        CameraMove move = new CameraMove();
        move.zoom = zoom;
        bridge.map.animateCamera(move, null);
        ((Call) call).success(bridge.map.transform.getCameraPosition());
        return null;
    }
}
