package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/** A cascading menu popup: its open menus, outermost first. */
public class MenuPopup {
    public Handler handler;
    public final ArrayList<MenuInfo> openMenus = new ArrayList<>();
}
