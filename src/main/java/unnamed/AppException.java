package unnamed;

/** Unchecked exception of the app, with a message and an optional cause. */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
