package unnamed;

import android.view.MenuItem;

/** Told when the pointer leaves or hovers a menu's item. */
public interface MenuHoverCallback {
    void onItemHoverExit(MenuModel menu, MenuItem menuItem);

    void onItemHoverEnter(MenuModel menu, MenuEntry menuEntry);
}
