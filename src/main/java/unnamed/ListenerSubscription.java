package unnamed;

import java.lang.reflect.Method;

/** A listener added through reflection, with the method that removes it. */
public class ListenerSubscription {
    public final Method removeMethod;
    public final Object component;
    public final Object consumer;

    public ListenerSubscription(Method removeMethod, Object component, Object consumer) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.consumer = consumer;
    }
}
