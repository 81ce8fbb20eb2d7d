package unnamed;

/**
 * A method call waiting for its reply, which goes back on the main thread.
 */
public final class PendingResult {
    public final MethodInvocation call;
    public final ResultSink sink;

    public PendingResult(MethodInvocation call, ResultSink result) {
        this.call = call;
        this.sink = new ResultSink(result);
    }

    public void success(Object value) {
        sink.succeed(value);
    }

    public void error(String code, String message, Object details) {
        sink.fail(code, message, details);
    }
}
