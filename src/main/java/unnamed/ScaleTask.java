package unnamed;

/** Answers the meters per density-independent pixel at a latitude for the current zoom (512-pixel tiles). */
public final class ScaleTask implements ResultConsumer {
    static final double EARTH_CIRCUMFERENCE = 40075016.686;
    public final ResultBridge bridge;
    public final double latitude;

    public ScaleTask(ResultBridge bridge, double latitude) {
        this.bridge = bridge;
        this.latitude = latitude;
    }

    @Override
    public Object invoke(Object call) {
        double zoom = bridge.map.transform.getCameraPosition().zoom;
        ((Call) call).success(EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / (512 * Math.pow(2, zoom)));
        return null;
    }
}
