package unnamed;

/**
 * Reactivates a URI's loader; its holder's value is the LoaderOwner.
 */
public final class ReloadTrigger {
    public final StateHolder holder;

    public ReloadTrigger(StateHolder holder) {
        this.holder = holder;
    }
}
