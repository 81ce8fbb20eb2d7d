package unnamed;

/**
 * The network state tracker's log tag.
 */
public final class q91 {
    public static final String a = "WM-NetworkStateTracker";

    private q91() {
    }
}
