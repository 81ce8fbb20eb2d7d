package unnamed;

/** Told of each lifecycle event of an owner. */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
