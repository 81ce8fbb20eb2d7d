package unnamed;

import android.os.Handler;

/**
 * Runs updates on its handler's thread.
 */
public final class Dispatcher {
    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable update) {
        handler.post(update);
    }
}
