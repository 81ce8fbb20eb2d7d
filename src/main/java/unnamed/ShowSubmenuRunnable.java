/*
 * Carries a state holder, the next menu info, a menu entry, a menu model and a kind, all final and
 * set once at construction, for the moment it runs.
 */
package unnamed;

/** Shows the submenu of a hovered menu item. */
public final class ShowSubmenuRunnable implements Runnable {
    public final StateHolder holder;
    public final MenuInfo next;
    public final MenuEntry entry;
    public final MenuModel menu;
    public final int kind;

    public ShowSubmenuRunnable(StateHolder holder, MenuInfo next, MenuEntry entry, MenuModel menu, int kind) {
        this.holder = holder;
        this.next = next;
        this.entry = entry;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
