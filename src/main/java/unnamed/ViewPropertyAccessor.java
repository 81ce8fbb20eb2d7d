/*
 * Reads and writes one of three API 28 accessibility view properties, picked by mode: 0 is
 * screen-reader focusable, 1 is pane title, and any other value is heading. frameworkGet and
 * frameworkSet delegate to ViewAccessibilityApi28 helpers, and shouldUpdate decides whether a new
 * value differs from the old one. The constructor fills the inherited tag key, value type,
 * content-change type and minimum SDK.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends AccessibilityViewProperty {
    public final int mode;

    public ViewPropertyAccessor(int tag, Class valueType, int changeType, int minSdk, int mode) {
        super(0);
        this.tagKey = tag;
        this.type = valueType;
        this.contentChangeType = changeType;
        this.frameworkMinimumSdk = minSdk;
        this.mode = mode;
    }

    @Override
    public final Object frameworkGet(View view) {
        switch (mode) {
            case 0:
                return ViewAccessibilityApi28.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityApi28.getAccessibilityPaneTitle(view);
            default:
                // Every mode other than 0 and 1 lands here, so any such value acts as the heading
                // property.
                return ViewAccessibilityApi28.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void frameworkSet(View view, Object value) {
        switch (mode) {
            case 0:
                // The value must match the mode's type. A CharSequence passed in mode 0 throws
                // ClassCastException.
                ViewAccessibilityApi28.setScreenReaderFocusable(view, (Boolean) value);
                break;
            case 1:
                ViewAccessibilityApi28.setAccessibilityPaneTitle(view, (CharSequence) value);
                break;
            default:
                ViewAccessibilityApi28.setAccessibilityHeading(view, (Boolean) value);
                break;
        }
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        switch (mode) {
            case 0:
                Boolean left = (Boolean) oldValue;
                Boolean right = (Boolean) newValue;
                // Null counts as false. So null then FALSE reports no change and returns false,
                // while null then TRUE returns true.
                return !((left != null && left) == (right != null && right));
            case 1:
                // TextUtils.equals treats two nulls as equal and compares content, so different
                // objects with the same characters are not an update.
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            default:
                Boolean left2 = (Boolean) oldValue;
                Boolean right2 = (Boolean) newValue;
                return !((left2 != null && left2) == (right2 != null && right2));
        }
    }
}
