package unnamed;

/** An owner of a lifecycle (an activity or fragment). */
public class LifecycleHost implements LifecycleOwner {
    public final ComponentManager lifecycleRegistry = new ComponentManager(this);

    @Override
    public ComponentManager getComponentManager() {
        return lifecycleRegistry;
    }
}
