package unnamed;

/** A menu provider added to a menu host. */
public class MenuProviderWrapper {
    /** Takes the selection of a menu item, if it is its own. */
    public interface Provider {
        boolean consumeSelection();
    }

    public Provider provider;
}
