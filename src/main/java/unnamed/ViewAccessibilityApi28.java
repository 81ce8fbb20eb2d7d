/*
 * Static pass-throughs to View's pane title, heading and screen-reader-focusable getters and
 * setters, which exist only from API 28, so callers must check the release before calling them.
 */
package unnamed;

import android.view.View;

/** The platform's view accessibility properties of API 28. */
public final class ViewAccessibilityApi28 {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ViewAccessibilityApi28() {
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setAccessibilityHeading(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
