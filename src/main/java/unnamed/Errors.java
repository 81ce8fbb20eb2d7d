package unnamed;

/** Helpers that throw. */
public final class Errors {
    /** Always throws an UnsupportedOperationException with the message. */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Always throws an IllegalArgumentException with the message. */
    public static void invalidInput(String message) {
        throw new IllegalArgumentException(message);
    }
}
