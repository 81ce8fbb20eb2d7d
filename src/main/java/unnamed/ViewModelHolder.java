/*
 * attach() marks the owner's SavedStateRegistry as attached, at most once, and only while the
 * owner's lifecycle is still INITIALIZED.
 */
package unnamed;

/** Controls an owner's saved-state registry (store): attach() binds it to the owner's lifecycle. */
public final class ViewModelHolder {
    public final RegistryOwner owner;
    public final SavedStateRegistry store = new SavedStateRegistry();

    public ViewModelHolder(RegistryOwner owner) {
        this.owner = owner;
    }

    public void attach() {
        // The lifecycle is checked first, so a late call throws even when the store was never
        // attached.
        if (owner.getComponentManager().currentState != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (store.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // A second call throws at the check above.
        store.attached = true;
    }
}
