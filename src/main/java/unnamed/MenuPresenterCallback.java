package unnamed;

import android.view.MenuItem;

/** Told when a menu's item is selected or the menu's mode changes. */
public interface MenuPresenterCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuModeChange(MenuModel menu);
}
