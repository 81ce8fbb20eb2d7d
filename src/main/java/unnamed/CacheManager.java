package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's file cache: the files under its cache directory.
 */
public final class CacheManager {
    public final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    public CacheManager storage() {
        return this;
    }

    /** Deletes everything under the cache directory, which itself stays. */
    public void clear(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
