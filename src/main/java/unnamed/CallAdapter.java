package unnamed;

/** Turns a Call's outcome into a Boolean reply (kind 1): true on success, false on an error. */
public final class CallAdapter implements Call {
    public final int kind;
    public final Call call;

    public CallAdapter(int kind, Call call) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public void success(Object value) {
        call.success(Boolean.TRUE);
    }

    @Override
    public void error(String code, String message, Object details) {
        call.success(Boolean.FALSE);
    }
}
