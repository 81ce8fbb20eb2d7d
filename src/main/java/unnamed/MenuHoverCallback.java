package unnamed;

import android.view.MenuItem;

/** Told when the pointer leaves or hovers a menu's item. */
public interface MenuHoverCallback {
    void onMenuItemAction(MenuModel menu, MenuItem menuItem);

    void scheduleNext(MenuModel menu, MenuEntry menuEntry);
}
