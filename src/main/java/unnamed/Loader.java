package unnamed;

import android.net.Uri;

/**
 * Loads one URI's content (TaskDispatcher kinds 14 and 19); loadPending is set while a load waits
 * to run.
 */
public abstract class Loader {
    public volatile boolean loadPending;

    public abstract void load(Uri uri);

    public abstract void setActive(boolean active);
}
