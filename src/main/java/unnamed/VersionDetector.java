package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;

/** The vendor API level of the device's window extensions. */
public final class VersionDetector {
    private VersionDetector() {
    }

    /** The level, or 0 when the device has no window extensions. */
    public static int getApiLevel() {
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (Throwable noExtensions) {
            return 0;
        }
    }
}
