package unnamed;

/** Helpers that throw. */
public final class Errors {
    /** Always throws an UnsupportedOperationException with the message. */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
