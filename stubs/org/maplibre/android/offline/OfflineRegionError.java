package org.maplibre.android.offline;

/** Stand-in for the SDK's region error. */
public final class OfflineRegionError {
    public final String reason;
    public final String message;

    public OfflineRegionError(String reason, String message) {
        this.reason = reason;
        this.message = message;
    }
}
