package androidx.window.sidecar;

import android.content.Context;

/** Test double of a device's sidecar window extension: absent (null) unless a test sets it. */
public final class SidecarProvider {
    public static String apiVersion;
    public static Object impl;

    public static String getApiVersion() {
        return apiVersion;
    }

    public static Object getSidecarImpl(Context context) {
        return impl;
    }
}
