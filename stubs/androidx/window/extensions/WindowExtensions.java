package androidx.window.extensions;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Stand-in for the device's window extensions library: the extensions of one device. */
public interface WindowExtensions {
    int getVendorApiLevel();

    WindowLayoutComponent getWindowLayoutComponent();
}
