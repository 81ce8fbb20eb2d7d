package unnamed;

import android.content.Context;

/**
 * Tracks the device's network state, for network constraints on work.
 */
public final class p91 extends StateTracker {

    public p91(Context context, Payload taskExecutor) {
        super(context, taskExecutor);
    }
}
