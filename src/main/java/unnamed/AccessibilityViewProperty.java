package unnamed;

import android.view.View;

/**
 * An accessibility property of a view: its tag key, first platform level, change type and value
 * type; frameworkGet() reads it, frameworkSet() writes it, shouldUpdate() tells whether a new value
 * differs.
 */
public abstract class AccessibilityViewProperty {
    public int tagKey;
    public int frameworkMinimumSdk;
    public int contentChangeType;
    public Class type;

    public AccessibilityViewProperty(int unused) {
    }

    public abstract Object frameworkGet(View view);

    public abstract void frameworkSet(View view, Object value);

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);
}
