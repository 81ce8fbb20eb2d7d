package unnamed;

/** A map message on four values (kinds 26 and 27); its work is not known from the files, so it answers notImplemented. */
public final class LookupTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final Object[] values;
    public final int kind;

    public LookupTask(ResultBridge bridge, String first, String second, Object third, String fourth, int kind) {
        this.bridge = bridge;
        this.values = new Object[]{first, second, third, fourth};
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call) {
        ((RegionCallback) call).notImplemented();
        return null;
    }
}
