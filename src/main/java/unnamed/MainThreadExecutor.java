/*
 * Executor that posts each runnable to a Handler, by default one on the main looper. The mode set
 * at construction only changes how execute reacts: modes 0, 3 and 4 reject a null runnable through
 * getClass, and modes 3 and 4 throw RejectedExecutionException when post returns false, while the
 * other modes ignore what post returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        // Every branch builds the same main-looper handler, so here the mode makes no difference;
        // it matters only in execute.
        switch (mode) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            case 2:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.getClass();
                this.handler.post(runnable);
                return;
            case 1:
                this.handler.post(runnable);
                return;
            case 2:
                this.handler.post(runnable);
                return;
            case 3:
                runnable.getClass();
                // Handler.post returns false when its looper is quitting, so the runnable would
                // never run.
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            case 4:
                runnable.getClass();
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }

    /**
     * Uses the given handler, so runnables go to that handler's looper instead of the main one.
     */
    public MainThreadExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
