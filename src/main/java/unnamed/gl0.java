package unnamed;

/**
 * The default that a kind 1 DataHolder starts with.
 */
public final class gl0 {
    public static final gl0 a = new gl0();

    private gl0() {
    }
}
