package unnamed;

/** Text that is not JSON. */
public final class InvalidJsonException extends Exception {
    public InvalidJsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
