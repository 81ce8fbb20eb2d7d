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
        if (status.a < status.c && !RegionRegistry.activeDownloads.containsKey(region.c)) {
            AtomicBoolean cancelled = new AtomicBoolean();
            RegionRegistry.activeDownloads.put(region.c, new ActiveDownload(region, null, cancelled));
            region.d(new OfflineDownloadObserver(cancelled, region, null, context));
            region.setValue(OfflineRegion.STATE_ACTIVE);
        }
        result.success(null);
    }
}
