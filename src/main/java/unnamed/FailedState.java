package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** The final state of a job that failed or was cancelled: its cause, and whether it was handled. */
public class FailedState {
    public static final AtomicIntegerFieldUpdater<FailedState> HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(FailedState.class, "handled");
    public final Throwable cause;
    public volatile int handled;

    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FailedState[" + cause + "]";
    }
}
