/*
 * Serves as the callback for offline region creation. When the manager reports a new region, it
 * keeps the region and at once runs that region's download task, which reports to listener. A
 * creation failure goes to callback as a database error.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Waits for a new region to be created, then starts its download; region is the region once made. */
public final class DownloadStatusHolder implements OfflineManager.CreateOfflineRegionCallback {
    public final RegionCallback callback;
    public final Context context;
    public final DownloadListener listener;
    public OfflineRegion region;

    public DownloadStatusHolder(RegionCallback callback, Context context, DownloadListener listener) {
        this.callback = callback;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(OfflineRegion offlineRegion) {
        region = offlineRegion;
        // Runs the task on this thread, passing along a fresh flag and this holder.
        new RegionDownloadTask(this, offlineRegion, listener, new AtomicBoolean(), context, callback).run();
    }

    @Override
    public void onError(String error) {
        callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
