package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Static pass-throughs to newer Android APIs; callers must check the platform level first, because
 * on older releases these methods are absent at run time.
 */
public abstract class AccessibilityCompat {
    public static int getChecked(AccessibilityNodeInfo node) {
        return node.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo node) {
        return node.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo node) {
        return node.getSupplementalDescription();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo node) {
        return node.isFieldRequired();
    }

    public static void setAllowPassThroughOnTouchOutside(ActivityOptions options, boolean allowed) {
        options.setAllowPassThroughOnTouchOutside(allowed);
    }

    public static void setShortCriticalText(Notification.Builder builder) {
        // Passes null, which clears any short critical text on the builder.
        builder.setShortCriticalText(null);
    }
}
