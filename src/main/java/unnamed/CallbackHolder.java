package unnamed;

/** A task of a surface callback, by kind. */
public final class CallbackHolder implements ResizeHelper {
    public final int kind;
    public final Object owner;

    public CallbackHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
