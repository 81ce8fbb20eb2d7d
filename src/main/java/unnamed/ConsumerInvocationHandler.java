/*
 * Invocation handler behind a dynamic proxy for a Consumer: accept casts its argument to
 * consumerType's type and passes it to callback, and equals and hashCode use the proxy's identity.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Serves a java.util.function.Consumer proxy: accept hands the value on to the callback. */
public final class ConsumerInvocationHandler implements InvocationHandler {
    public final ConsumerType consumerType;
    public final LayoutCallback callback;

    public ConsumerInvocationHandler(ConsumerType consumerType, LayoutCallback callback) {
        this.consumerType = consumerType;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // A value of another type makes the cast throw ClassCastException before callback
                // sees it.
                callback.accept(consumerType.type.cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            // Any other method, toString included, returns a text that names the type.
            default:
                return "Consumer(" + consumerType.type.getName() + ")";
        }
    }
}
