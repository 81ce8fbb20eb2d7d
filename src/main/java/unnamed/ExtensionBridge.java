/*
 * Forwards listener registration for activity window layouts to its adapter, which decides how and
 * when each layout reaches the listener on the given executor.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/** Tracks the window layouts (folds, hinges) of activities through the device's extension. */
public final class ExtensionBridge {
    public final ExtensionAdapter adapter;

    public ExtensionBridge(ExtensionAdapter adapter) {
        this.adapter = adapter;
    }

    public void addWindowLayoutInfoListener(Activity activity, Executor executor, ValueConsumer listener) {
        adapter.registerLayoutChangeCallback(activity, executor, listener);
    }

    /**
     * Removal is also up to the adapter; ExtensionHolder, for one, does nothing here.
     */
    public void removeWindowLayoutInfoListener(ValueConsumer listener) {
        adapter.unregisterLayoutChangeCallback(listener);
    }
}
