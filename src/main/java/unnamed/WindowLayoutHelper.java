package unnamed;

import android.util.SizeF;

/**
 * Window sizes for layout decisions.
 */
public final class WindowLayoutHelper {

    private WindowLayoutHelper() {
    }

    /** The window's size in density-independent pixels. */
    public static SizeF convert(WindowConfig config) {
        return new SizeF(config.bounds.width() / config.density, config.bounds.height() / config.density);
    }
}
