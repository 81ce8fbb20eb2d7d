package unnamed;

/** A map reply's encoder for a ListSink: the pigeon list [value] or [code, message, details], through ResultReporter2. */
public final class ListResponse implements ResultConsumer {
    public final ResultReporter2 encoder;

    public ListResponse(ListSink sink, int kind) {
        this.encoder = new ResultReporter2(sink, kind);
    }

    @Override
    public Object invoke(Object result) {
        return encoder.invoke(result);
    }
}
