/*
 * Subscribes layout callbacks through the StateHolder adapter, which registers a listener on the
 * component by reflection and returns a subscription stored in the inherited subscriptions map
 * under the callback. Unregistering removes that entry and reflectively calls the subscription's
 * stored remove method. Layouts still reach callbacks through the inherited deliver, on the
 * executor given at registration. Both methods lock the shared map, so a register and an
 * unregister of the same callback never interleave.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.concurrent.Executor;

/**
 * Window layouts from the extension's layout component at vendor level 1, whose listeners are
 * the platform's java.util.function.Consumer: subscribed through reflection with a proxy.
 */
public final class V2Provider extends V3Provider {
    public final StateHolder consumerAdapter;

    public V2Provider(WindowLayoutComponent component, StateHolder consumerAdapter) {
        super(component);
        this.consumerAdapter = consumerAdapter;
    }

    @Override
    public void registerLayoutChangeCallback(Activity activity, Executor executor, ValueConsumer callback) {
        synchronized (subscriptions) {
            // Unregister casts this stored value to ListenerSubscription, so the adapter's return
            // value must be of that type.
            subscriptions.put(callback, consumerAdapter.registerWindowLayoutListener(component,
                    new ConsumerType(WindowLayoutInfo.class), activity, info -> deliver(executor, callback, info)));
        }
    }

    @Override
    public void unregisterLayoutChangeCallback(ValueConsumer callback) {
        synchronized (subscriptions) {
            ListenerSubscription subscription = (ListenerSubscription) subscriptions.remove(callback);
            // A callback that was never registered, or was already removed, finds no entry and
            // nothing happens.
            if (subscription != null) {
                try {
                    // A reflective failure is rethrown unchecked as IllegalStateException; by then
                    // the entry has already left the map.
                    subscription.removeMethod.invoke(subscription.component, subscription.consumer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
