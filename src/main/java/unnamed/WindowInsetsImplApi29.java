/*
 * Insets implementation over Android 10 (API 29) platform insets. The system gesture, mandatory
 * gesture and tappable element insets are converted to CompatInsets on first request and cached in
 * their fields. inset builds a fresh wrapper from the platform's own inset result instead of
 * adjusting any cached value.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImplApi29 extends WindowInsetsCompat {
    public CompatInsets systemGestureInsets = null;
    public CompatInsets mandatorySystemGestureInsets = null;
    public CompatInsets tappableElementInsets = null;

    public WindowInsetsImplApi29(InsetsWrapper compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public CompatInsets getSystemGestureInsets() {
        // A null field means the value has not been converted yet, so only the first call queries
        // the platform and later calls return the cached object.
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = CompatInsets.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }

        return this.systemGestureInsets;
    }

    @Override
    public CompatInsets getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = CompatInsets.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }

        return this.mandatorySystemGestureInsets;
    }

    @Override
    public CompatInsets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = CompatInsets.fromPlatform(this.platformInsets.getTappableElementInsets());
        }

        return this.tappableElementInsets;
    }

    @Override
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        return InsetsWrapper.wrap(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setStableInsets(CompatInsets insets) {
    }
}
