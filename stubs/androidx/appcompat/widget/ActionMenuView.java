package androidx.appcompat.widget;

import unnamed.MenuItemClickListener;
import unnamed.MultiCallback;

/**
 * Stand-in for the minified AppCompat ActionMenuView fields that the code reads (the click
 * listener J, the presenter callback E); AppCompat's AAR would need its resources.
 */
public class ActionMenuView {
    public MenuItemClickListener J;
    public MultiCallback E;
}
