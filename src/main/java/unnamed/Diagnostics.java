package unnamed;

import android.util.Log;

/**
 * Warnings of the map snapshot's drawing.
 */
public final class Diagnostics {
    private static final String TAG = "Mbgl-MapSnapshotter";

    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
