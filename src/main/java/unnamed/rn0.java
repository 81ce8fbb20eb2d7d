package unnamed;

/** Wraps values as shared defaults. */
public final class rn0 {
    public static gm1 n(Object value) {
        return new gm1(value);
    }
}
