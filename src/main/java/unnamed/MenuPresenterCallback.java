package unnamed;

import android.view.MenuItem;

/** Told when a menu's item is selected or a submenu opens. */
public interface MenuPresenterCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void dispatchMenuOpen(MenuModel menu);
}
