package org.maplibre.android.log;

import android.util.Log;

/** Stand-in for the SDK's logger. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
