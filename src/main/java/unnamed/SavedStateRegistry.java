package unnamed;

/** The saved state of an owner; attached once to the owner's lifecycle. */
public final class SavedStateRegistry {
    public boolean attached;
}
