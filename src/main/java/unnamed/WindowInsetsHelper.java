package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** Sets the light appearance bits of a window's bars: flags holds the APPEARANCE_LIGHT_* bit or 0. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void setNavigationFlags(Window window, int flags) {
        setAppearance(window, flags, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setStatusFlags(Window window, int flags) {
        setAppearance(window, flags, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    private static void setAppearance(Window window, int flags, int mask) {
        window.getInsetsController().setSystemBarsAppearance(flags & mask, mask);
    }
}
