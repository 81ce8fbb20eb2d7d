/*
 * Static helpers that call accessibility, activity-option and notification methods by reflection.
 * Each one looks the method up by name on the target's runtime class through the shared call
 * helper. A missing method surfaces as UnsupportedOperationException. An exception thrown by the
 * invoked method is rethrown unchanged if unchecked, and wrapped in RuntimeException otherwise.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {
    public static int getChecked(AccessibilityNodeInfo node) {
        // The result is unboxed from Integer, so a null return would throw NullPointerException
        // here.
        return (Integer) call(node, "getChecked", null, null);
    }

    public static int getExpandedState(AccessibilityNodeInfo node) {
        return (Integer) call(node, "getExpandedState", null, null);
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo node) {
        return (CharSequence) call(node, "getSupplementalDescription", null, null);
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo node) {
        return (Boolean) call(node, "isFieldRequired", null, null);
    }

    public static void setAllowPassThroughOnTouchOutside(ActivityOptions options, boolean allowed) {
        call(options, "setAllowPassThroughOnTouchOutside", boolean.class, allowed);
    }

    public static void setShortCriticalText(Notification.Builder builder) {
        // Passes a null String as the only argument; the lookup needs String.class because a null
        // value carries no type.
        call(builder, "setShortCriticalText", String.class, null);
    }

    // These members are API 36 and the build compiles against API 35, so they are called by name.
    private static Object call(Object target, String name, Class<?> argType, Object arg) {
        try {
            // A null argType selects the no-argument overload; otherwise exactly one parameter of
            // argType must match, so primitive parameters need boolean.class, not Boolean.class.
            return argType == null ? target.getClass().getMethod(name).invoke(target)
                    : target.getClass().getMethod(name, argType).invoke(target, arg);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(name + " needs API 36", e);
        }
    }
}
