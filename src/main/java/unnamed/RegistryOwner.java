package unnamed;

/** Has a lifecycle and a saved-state registry. */
public interface RegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
