package unnamed;

/** Runs a task on one source (key), then records the style's layer order again. */
public final class ChainTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String key;
    public final ResultConsumer task;
    public final int kind;

    public ChainTask(ResultBridge bridge, String key, ResultConsumer task, int kind) {
        this.bridge = bridge;
        this.key = key;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        task.invoke(call);
        bridge.controller.refreshLayerOrder();
        return null;
    }
}
