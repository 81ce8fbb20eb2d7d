package unnamed;

/** Throws the failure that a check asks for. */
public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
