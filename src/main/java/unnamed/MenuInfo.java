package unnamed;

/** An open menu of a popup. */
public class MenuInfo {
    public MenuModel menu;
}
