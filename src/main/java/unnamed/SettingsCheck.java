package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches a system setting for the accessibility bridge: on each change the bridge learns whether
 * animations are disabled.
 */
public abstract class SettingsCheck extends ContentObserver {
    public final io.flutter.view.AccessibilityBridge owner;
    public final int kind;

    public SettingsCheck(io.flutter.view.AccessibilityBridge owner, int kind) {
        super(new Handler(Looper.getMainLooper()));
        this.owner = owner;
        this.kind = kind;
    }

    public abstract boolean isAnimationDisabled();

    @Override
    public void onChange(boolean selfChange) {
        owner.animationsDisabled = isAnimationDisabled();
    }
}
