package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** The compat window insets: wraps platform insets in the implementation for this release. */
public final class DefaultsLoader {
    public WindowInsetsCompat a;

    public static DefaultsLoader wrap(WindowInsets insets, View view) {
        DefaultsLoader wrapper = new DefaultsLoader();
        wrapper.a = Build.VERSION.SDK_INT >= 30 ? new WindowInsetsApi30(wrapper, insets)
                : Build.VERSION.SDK_INT >= 29 ? new WindowInsetsImplApi29(wrapper, insets)
                : new WindowInsetsCompat(wrapper, insets);
        if (view != null && view.isAttachedToWindow()) {
            wrapper.a.onViewAttached(view);
        }
        return wrapper;
    }

    public CompatInsets getInsets(int typeMask) {
        return a.getInsets(typeMask);
    }

    public CompatInsets getSystemGestureInsets() {
        return a.getSystemGestureInsets();
    }
}
