package unnamed;

/** Has a lifecycle. */
public interface LifecycleOwner {
    ComponentManager getComponentManager();
}
