package unnamed;

import android.view.Window;

public final class WindowInsetsControllerImpl extends WindowInsetsControllerBase {
    @Override
    public final void setLightNavigationBar(boolean isLight) {
        // Sets the navigation flag when isLight is true and clears it when false.
        WindowInsetsHelper.setNavigationFlags(window, isLight ? 16 : 0);
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        // Sets the status flag when isLight is true and clears it when false.
        WindowInsetsHelper.setStatusFlags(window, isLight ? 8 : 0);
    }

    public WindowInsetsControllerImpl(Window window) {
        super(window);
    }
}
