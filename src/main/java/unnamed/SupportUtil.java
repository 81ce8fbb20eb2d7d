package unnamed;

/** Helper object made with a kind; the HTTP client builds its connection pool with kind 29. */
public final class SupportUtil {
    public final int kind;

    public SupportUtil(int kind) {
        this.kind = kind;
    }

    /** Refuses a null value with the given message. */
    public static void rejectNull(String message) {
        throw new NullPointerException(message);
    }

    /** Refuses a value of a type that has no conversion. */
    public static void unsupportedClass(String message, Class<?> type) {
        throw new IllegalArgumentException(message + type.getName());
    }
}
