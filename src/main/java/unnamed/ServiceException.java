/*
 * AppException subtype built from a message, with an optional cause.
 */
package unnamed;

public final class ServiceException extends AppException {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
