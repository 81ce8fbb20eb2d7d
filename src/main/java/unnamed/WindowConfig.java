package unnamed;

import android.graphics.Rect;

/**
 * A window's bounds in pixels and the density of its screen.
 */
public final class WindowConfig {
    public final Rect bounds;
    public final float density;

    public WindowConfig(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
