package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/** A source of an activity's window layouts (folds and hinges): each change goes to the callback. */
public interface ExtensionAdapter {
    void registerLayoutChangeCallback(Activity activity, Executor executor, ValueConsumer callback);

    void unregisterLayoutChangeCallback(ValueConsumer callback);
}
