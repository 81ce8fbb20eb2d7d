package unnamed;

import java.io.Closeable;

/**
 * Closing after a failure, as try-with-resources does.
 */
public final class CloseUtil {

    private CloseUtil() {
    }

    /** Closes resource; an error while closing is added to cause as suppressed. */
    public static void closeSuppressed(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause != null) {
                cause.addSuppressed(closeError);
            }
        }
    }
}
