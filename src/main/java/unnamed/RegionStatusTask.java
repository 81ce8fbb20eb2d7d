/*
 * Resumes an offline region's download if it is unfinished and not already tracked: it registers
 * an ActiveDownload under the region id, attaches an observer and sets the region active. The
 * callback gets null whether or not anything was resumed.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

/** Mode 1 resumes an unfinished region's download (its events only show in its status) and answers null. */
public final class RegionStatusTask implements Runnable {
    public final OfflineRegion region;
    public final OfflineRegionStatus status;
    public final RegionCallback result;
    public final Context context;
    public final int mode;

    public RegionStatusTask(OfflineRegion region, OfflineRegionStatus status, RegionCallback result, Context context, int mode) {
        this.region = region;
        this.status = status;
        this.result = result;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The activeDownloads check stops a second resume from attaching another observer to a
        // region that is already being tracked.
        if (status.completedResourceCount < status.requiredResourceCount && !RegionRegistry.activeDownloads.containsKey(region.id)) {
            // The entry and the observer get the same AtomicBoolean instance, so both see one
            // cancelled state.
            AtomicBoolean cancelled = new AtomicBoolean();
            RegionRegistry.activeDownloads.put(region.id, new ActiveDownload(region, null, cancelled));
            region.setObserver(new OfflineDownloadObserver(cancelled, region, null, context));
            region.setDownloadState(OfflineRegion.STATE_ACTIVE);
        }
        result.success(null);
    }
}
