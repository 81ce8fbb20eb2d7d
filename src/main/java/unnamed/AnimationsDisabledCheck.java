package unnamed;

import android.provider.Settings;

public final class AnimationsDisabledCheck extends SettingsCheck {
    public final String animationScaleKey;
    public final float defaultScale;
    public final io.flutter.view.AccessibilityBridge bridge;

    public AnimationsDisabledCheck(io.flutter.view.AccessibilityBridge owner) {
        // The bridge is kept here as well, and its field contentResolver is used for the
        // settings read.
        super(owner, 3);
        this.bridge = owner;
        this.animationScaleKey = Settings.Global.TRANSITION_ANIMATION_SCALE;
        this.defaultScale = 1.0f;
    }

    @Override // unnamed.SettingsCheck
    public final boolean isAnimationDisabled() {
        // Animations count as disabled only when the transition scale is exactly 0; a missing
        // setting reads as 1.0.
        return Settings.Global.getFloat(this.bridge.contentResolver, this.animationScaleKey, this.defaultScale) == 0.0f;
    }
}
