/*
 * Gives each ValueConsumer callback its own Consumer listener on the window layout component and
 * keeps it in subscriptions under the callback, so unregister can hand that same listener object
 * back to the component. Each reported WindowLayoutInfo goes through deliver, which wraps its
 * display features in a WindowLayoutState and runs the callback on the executor given at
 * registration. Register and unregister both lock subscriptions, which subclasses also use.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Window layouts from the extension's layout component, subscribed to directly (vendor level 2+). */
public class V3Provider implements ExtensionAdapter {
    public final WindowLayoutComponent component;
    public final Map<ValueConsumer, Object> subscriptions = new HashMap<>();

    public V3Provider(WindowLayoutComponent component) {
        this.component = component;
    }

    /** Hands each layout the component reports on to the callback, through the executor. */
    public static void deliver(Executor executor, ValueConsumer callback, Object info) {
        // The state is built on the thread the component reports on; only the callback itself runs
        // on the executor.
        WindowLayoutState state = new WindowLayoutState(((WindowLayoutInfo) info).getDisplayFeatures());
        executor.execute(() -> callback.accept(state));
    }

    @Override
    public void registerLayoutChangeCallback(Activity activity, Executor executor, ValueConsumer callback) {
        synchronized (subscriptions) {
            Consumer<WindowLayoutInfo> listener = info -> deliver(executor, callback, info);
            component.addWindowLayoutInfoListener(activity, listener);
            // A callback registered twice keeps only the later listener in the map, and unregister
            // removes only that one.
            subscriptions.put(callback, listener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void unregisterLayoutChangeCallback(ValueConsumer callback) {
        synchronized (subscriptions) {
            Object listener = subscriptions.remove(callback);
            // Null means the callback was never registered or was already unregistered.
            if (listener != null) {
                component.removeWindowLayoutInfoListener((Consumer<WindowLayoutInfo>) listener);
            }
        }
    }
}
