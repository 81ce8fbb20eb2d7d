/*
 * Wraps one platform WindowInsets for releases before API 29. getInsets returns the system window
 * insets whatever typeMask asks for, getInsetsIgnoringVisibility returns the stable insets, and
 * isVisible always says true. The gesture and tappable getters route through getInsets, so a
 * subclass that overrides getInsets changes them too. inset() shrinks the system window insets and
 * wraps the result in a new InsetsWrapper.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The compat view of one platform WindowInsets for releases before API 29: every kind of inset is
 * the system window insets. Subclasses read the newer kinds from the platform.
 */
public class WindowInsetsCompat {
    public final InsetsWrapper compat;
    public final WindowInsets platformInsets;

    public WindowInsetsCompat(InsetsWrapper compat, WindowInsets insets) {
        this.compat = compat;
        this.platformInsets = insets;
    }

    /**
     * typeMask is ignored here; every type gets the same system window insets.
     */
    public CompatInsets getInsets(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getSystemWindowInsets());
    }

    public CompatInsets getInsetsIgnoringVisibility(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getStableInsets());
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    /**
     * Calls the overridable getInsets rather than the platform directly, so subclasses need not
     * override these getters.
     */
    public CompatInsets getSystemGestureInsets() {
        return getInsets(InsetTypes.SYSTEM_GESTURES);
    }

    public CompatInsets getMandatorySystemGestureInsets() {
        return getInsets(InsetTypes.MANDATORY_SYSTEM_GESTURES);
    }

    public CompatInsets getTappableElementInsets() {
        return getInsets(InsetTypes.TAPPABLE_ELEMENT);
    }

    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        // Each side is the current system window inset minus the argument: a left inset of 40 with
        // left = 10 becomes 30. The wrapper is made with null as its second argument.
        return InsetsWrapper.wrap(platformInsets.replaceSystemWindowInsets(
                platformInsets.getSystemWindowInsetLeft() - left, platformInsets.getSystemWindowInsetTop() - top,
                platformInsets.getSystemWindowInsetRight() - right, platformInsets.getSystemWindowInsetBottom() - bottom), null);
    }

    public void setStableInsets(CompatInsets insets) {
    }

    public void onViewAttached(View view) {
    }

    /** The platform insets this view reads. */
    public WindowInsets toWindowInsets() {
        return platformInsets;
    }
}
