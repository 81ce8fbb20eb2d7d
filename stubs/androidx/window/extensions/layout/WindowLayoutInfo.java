package androidx.window.extensions.layout;

import java.util.List;

/** Stand-in for the device's window extensions library: the display features of a window. */
public class WindowLayoutInfo {
    private final List<?> displayFeatures;

    public WindowLayoutInfo(List<?> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<?> getDisplayFeatures() {
        return displayFeatures;
    }
}
