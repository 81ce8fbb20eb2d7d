package unnamed;

import android.content.Context;

/**
 * Tracks one device state from its system broadcast, for constraints on work: kind 0 charging,
 * 1 battery not low, 2 storage not low.
 */
public final class PrefsStorage extends SecondaryStateTracker {
    public final int kind;

    public PrefsStorage(Context context, Payload taskExecutor, int kind) {
        super(context, taskExecutor);
        this.kind = kind;
    }
}
