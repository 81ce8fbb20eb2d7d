package unnamed;

import android.view.View;

/** The platform's view accessibility properties of API 28. */
public final class nb2 {
    private nb2() {
    }

    public static CharSequence a(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static boolean b(View view) {
        return view.isAccessibilityHeading();
    }

    public static boolean c(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void d(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static void e(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void f(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
