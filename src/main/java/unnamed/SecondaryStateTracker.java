package unnamed;

import android.content.Context;

/**
 * A device state tracker that follows a system broadcast.
 */
public abstract class SecondaryStateTracker extends StateTracker {

    public SecondaryStateTracker(Context context, Payload taskExecutor) {
        super(context, taskExecutor);
    }
}
