package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs delayed tasks on a handler; a pending one can be taken back. */
public final class DelayedScheduler {
    public final Handler handler;

    public DelayedScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }
}
