package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The shared window layout source of devices without a layout component: the sidecar when it is
 * valid (compat), else none. Either way it reports a layout without display features.
 */
public final class ExtensionHolder implements ExtensionAdapter {
    public static volatile ExtensionHolder instance;
    public static final ReentrantLock lock = new ReentrantLock();

    public final ExtensionCompat compat;

    public ExtensionHolder(ExtensionCompat compat) {
        this.compat = compat;
    }

    @Override
    public void registerLayoutChangeCallback(Activity activity, Executor executor, ValueConsumer callback) {
        executor.execute(() -> callback.accept(WindowLayoutState.EMPTY));
    }

    @Override
    public void unregisterLayoutChangeCallback(ValueConsumer callback) {
    }
}
