/*
 * Insets implementation for Android R (API 30). Type-mask queries convert the compat mask to the
 * platform mask, call the platform WindowInsets, and wrap inset results back into CompatInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsApi30 extends WindowInsetsImplApi29 {
    public static final InsetsWrapper CONSUMED;

    public WindowInsetsApi30(InsetsWrapper host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public CompatInsets getInsets(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatformMask(typeMask)));
    }

    @Override
    public CompatInsets getInsetsIgnoringVisibility(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformMask(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetTypes.toPlatformMask(typeMask));
    }

    static {
        // CONSUMED wraps the platform's consumed insets with no view attached.
        CONSUMED = InsetsWrapper.wrap(WindowInsets.CONSUMED, null);
    }

    // Intentionally empty.
    @Override
    public final void onViewAttached(View view) {
    }
}
