package unnamed;

/** A map reply's encoder for a ListSink: the pigeon list [value] or [code, message, details], through ResultCallback2. */
public final class ListResult implements ResultConsumer {
    public final ResultCallback2 encoder;

    public ListResult(ListSink sink, int kind) {
        this.encoder = new ResultCallback2(sink, kind);
    }

    @Override
    public Object invoke(Object result) {
        return encoder.invoke(result);
    }
}
