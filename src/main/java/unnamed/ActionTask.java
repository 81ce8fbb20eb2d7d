package unnamed;

/** A map query without arguments: kind 6 answers whether the style has fully loaded; other kinds are not implemented here. */
public final class ActionTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final int kind;

    public ActionTask(ResultBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        if (kind == 6) ((Call) call).success(bridge.style != null && bridge.style.fullyLoaded);
        else ((RegionCallback) call).notImplemented();
        return null;
    }
}
