package unnamed;

/** A map message on three strings (kind 28); its work is not known from the files, so it answers notImplemented. */
public final class DecoderTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final String[] values;
    public final int kind;

    public DecoderTask(ResultBridge bridge, String first, String second, String third, int kind) {
        this.bridge = bridge;
        this.values = new String[]{first, second, third};
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        ((RegionCallback) call).notImplemented();
        return null;
    }
}
