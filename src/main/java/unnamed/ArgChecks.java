package unnamed;

/** Argument checks. */
public final class ArgChecks {
    /** Always throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
