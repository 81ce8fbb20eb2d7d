/*
 * Thin wrappers over Android's Log: debug under the caller's tag, warnings under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logging.
 */
public final class LogUtil {
    private static final String TAG = "Ralvanix";

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
