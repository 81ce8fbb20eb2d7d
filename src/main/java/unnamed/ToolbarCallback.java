package unnamed;

/** A toolbar's listener of its menu's clicks. */
public class ToolbarCallback implements MenuItemClickListener {
    public Object owner;
}
