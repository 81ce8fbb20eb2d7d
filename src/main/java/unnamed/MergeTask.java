/*
 * Runnable that copies a database file into the cache directory under a merge- prefixed name, asks
 * the offline manager to merge from that copy and reports through the MergeCallback; the finally
 * block deletes the copy whether or not the copy or the merge call succeeded.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.maplibre.android.offline.OfflineManager;

/** Copies the database to merge next to the app's cache, then merges its regions into the offline database. */
public final class MergeTask implements Runnable {
    public final File file;
    public final OfflineManager manager;
    public final MergeCallback callback;

    public MergeTask(File file, OfflineManager manager, MergeCallback callback) {
        this.file = file;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // For a file named data.db, the copy is cacheDir/merge-data.db.
        File copy = new File(manager.context.getCacheDir(), "merge-" + file.getName());
        try {
            OfflineProfileHelper.copyDatabaseFile(file, copy);
            manager.mergeOfflineRegions(copy.getAbsolutePath(), callback);
        } catch (IOException e) {
            // When the copy fails, the manager is never called, and the error message reaches the
            // callback's onError through RegionRegistry.dispatch.
            RegionRegistry.dispatch(null, () -> callback.onError(e.getMessage()));
        } finally {
            copy.delete();
        }
    }
}
