/*
 * Wraps platform window insets in the implementation chosen for the running SDK level and forwards
 * inset queries to it. wrap is the factory, and it also tells the implementation when the view is
 * already attached.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** The compat window insets: wraps platform insets in the implementation for this release. */
public final class InsetsWrapper {
    public WindowInsetsCompat impl;

    public static InsetsWrapper wrap(WindowInsets insets, View view) {
        InsetsWrapper wrapper = new InsetsWrapper();
        // R (30) and later use WindowInsetsApi30, Q (29) uses WindowInsetsImplApi29, and older
        // releases use the base WindowInsetsCompat.
        wrapper.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new WindowInsetsApi30(wrapper, insets)
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new WindowInsetsImplApi29(wrapper, insets)
                : new WindowInsetsCompat(wrapper, insets);
        // A null or detached view skips the attach hook.
        if (view != null && view.isAttachedToWindow()) {
            wrapper.impl.onViewAttached(view);
        }
        return wrapper;
    }

    public CompatInsets getInsets(int typeMask) {
        return impl.getInsets(typeMask);
    }

    public CompatInsets getSystemGestureInsets() {
        return impl.getSystemGestureInsets();
    }
}
