/*
 * Tracking modes, each holding a fixed integer from 0 to 3 in value, plus a shared lookup helper.
 */
package unnamed;

public enum TrackingMode {

    NONE(0),
    TRACKING(1),
    TRACKING_COMPASS(2),
    TRACKING_GPS(3);

    public static final OfflineProfileHelper lookup = new OfflineProfileHelper(16);
    public final int value;

    TrackingMode(int value) {
        this.value = value;
    }
}
