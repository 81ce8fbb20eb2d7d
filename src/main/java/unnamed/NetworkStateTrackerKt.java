package unnamed;

/**
 * The network state tracker's log tag.
 */
public final class NetworkStateTrackerKt {
    public static final String TAG = "WM-NetworkStateTracker";

    private NetworkStateTrackerKt() {
    }
}
