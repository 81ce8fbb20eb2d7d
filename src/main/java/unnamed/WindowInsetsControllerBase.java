package unnamed;

import android.view.Window;

/** Controls the look of a window's system bars. */
public abstract class WindowInsetsControllerBase {
    public final Window window;

    public WindowInsetsControllerBase(Window window) {
        this.window = window;
    }

    public abstract void setLightNavigationBar(boolean isLight);

    public abstract void setLightStatusBar(boolean isLight);
}
