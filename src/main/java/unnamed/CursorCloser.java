package unnamed;

import android.database.Cursor;

/**
 * Closes a cursor after an error without hiding that error.
 */
public final class CursorCloser {

    private CursorCloser() {
    }

    /** Closes the cursor; a failure to close is added to cause, or thrown when cause is null. */
    public static void closeFinally(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
