package unnamed;

/** Answers the map point under a screen point given in density-independent pixels. */
public final class RangeValueTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final double x;
    public final double y;
    public final int kind;

    public RangeValueTask(ResultBridge bridge, double x, double y, int kind) {
        this.bridge = bridge;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        ((Call) call).success(bridge.fromScreenLocation(x * bridge.density, y * bridge.density));
        return null;
    }
}
