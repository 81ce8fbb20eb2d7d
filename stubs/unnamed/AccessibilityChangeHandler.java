package unnamed;

/** Part of the Flutter engine stand-in: the Flutter view's listener of accessibility changes. */
public class AccessibilityChangeHandler {
    public final Object view;

    public AccessibilityChangeHandler(Object view) {
        this.view = view;
    }
}
