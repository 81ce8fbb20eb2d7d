package unnamed;

import android.content.Context;

/**
 * Follows one state of the device that work can be constrained on.
 */
public abstract class StateTracker {
    public final Context context;
    public final Payload taskExecutor;

    public StateTracker(Context context, Payload taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
