package unnamed;

/** Owns a view: the view and the target that it acts on. */
public class ViewOwner {
    public Object view;
    public Object target;
}
