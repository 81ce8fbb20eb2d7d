package unnamed;

import android.net.Uri;

import java.util.HashMap;

/**
 * Owns the loaders, one per URI, in its tracker.
 */
public final class LoaderOwner {

    /** The loaders by URI. */
    public static final class Tracker {
        public final HashMap<Uri, Loader> loaders = new HashMap<>();
    }

    public final Tracker tracker = new Tracker();
}
