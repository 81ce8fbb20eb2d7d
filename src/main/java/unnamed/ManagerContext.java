package unnamed;

import android.content.Context;

/** The context that the biometric manager is asked in. */
public final class ManagerContext {
    public final Context context;

    public ManagerContext(Context context) {
        this.context = context;
    }
}
