package unnamed;

/** Base of the request types; kind tells them apart. */
public abstract class BaseRequest {
    public final int kind;

    public BaseRequest(int kind) {
        this.kind = kind;
    }
}
