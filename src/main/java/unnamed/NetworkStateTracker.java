package unnamed;

import android.content.Context;

/**
 * Tracks the device's network state, for network constraints on work.
 */
public final class NetworkStateTracker extends StateTracker {

    public NetworkStateTracker(Context context, Payload taskExecutor) {
        super(context, taskExecutor);
    }
}
