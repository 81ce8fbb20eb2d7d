/*
 * Sets a window's status and navigation bars to light or dark appearance through
 * WindowInsetsHelper, using WindowInsetsController appearance flags. Passing false sends 0 in
 * place of the light flag.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerImpl extends WindowInsetsControllerBase {
    @Override
    public final void setLightNavigationBar(boolean isLight) {
        WindowInsetsHelper.setNavigationFlags(window, isLight ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0);
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        WindowInsetsHelper.setStatusFlags(window, isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0);
    }

    public WindowInsetsControllerImpl(Window window) {
        super(window);
    }
}
