package androidx.window.extensions;

/**
 * Stand-in for the device's window extensions library (androidx.window.extensions, an OEM
 * part that no registry serves here): this device has none unless a test installs one.
 */
public class WindowExtensionsProvider {
    /** The device's extensions; null on a device without them. */
    public static WindowExtensions extensions;

    public static WindowExtensions getWindowExtensions() {
        if (extensions == null) {
            throw new UnsupportedOperationException("No window extensions on this device");
        }
        return extensions;
    }
}
