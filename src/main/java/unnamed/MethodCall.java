package unnamed;

/**
 * One database operation of a batch: its method, its arguments and where its outcome goes.
 */
public abstract class MethodCall {

    public abstract boolean hasTransactionId();

    public abstract Object argument(String key);

    /** True when the caller wants no result back. */
    public abstract boolean isLegacy();

    public abstract String method();

    public abstract ResultCallback getResult();
}
