package unnamed;

/** A client of a request protocol; finish ends a pending call. */
public abstract class ProtocolClient {
    public abstract void finish(ResultCallback callback, boolean success);
}
