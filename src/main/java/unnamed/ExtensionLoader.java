package unnamed;

import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Loads the window extensions that the device offers, through their class loader.
 */
public final class ExtensionLoader {
    public final ClassLoader classLoader;
    public final Object adapter;

    public ExtensionLoader(ClassLoader classLoader, Object adapter) {
        this.classLoader = classLoader;
        this.adapter = adapter;
    }

    /** The extensions' layout component, or null when the device has no valid extensions. */
    public WindowLayoutComponent getComponent() {
        try {
            if (!(Boolean) new ReflectiveTask(2, this).create()) {
                return null;
            }
            return WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent();
        } catch (Throwable noExtensions) {
            return null;
        }
    }
}
