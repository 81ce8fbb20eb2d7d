package unnamed;

/** Has a store of view models. */
public interface StoreOwner {
    ResourceCache getViewModelStore();
}
