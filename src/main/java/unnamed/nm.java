package unnamed;

/**
 * Collection index checks.
 */
public final class nm {

    private nm() {
    }

    /** Fails an index that overflowed past Integer.MAX_VALUE. */
    public static void w() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
