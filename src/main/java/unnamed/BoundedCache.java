package unnamed;

/** The companion object of a value type; kind tells which type it serves. */
public final class BoundedCache {
    public final int kind;

    public BoundedCache(int kind) {
        this.kind = kind;
    }
}
