package org.maplibre.android.offline;

/** Stand-in for the SDK's region error (a reason, b message). */
public final class OfflineRegionError {
    public final String a;
    public final String b;

    public OfflineRegionError(String reason, String message) {
        this.a = reason;
        this.b = message;
    }
}
