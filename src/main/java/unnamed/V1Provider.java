package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/** Window layouts where the extension offers no layout component: always the empty layout. */
public final class V1Provider implements ExtensionAdapter {
    @Override
    public void registerLayoutChangeCallback(Activity activity, Executor executor, ValueConsumer callback) {
        executor.execute(() -> callback.accept(WindowLayoutState.EMPTY));
    }

    @Override
    public void unregisterLayoutChangeCallback(ValueConsumer callback) {
    }
}
