/*
 * Watches a MapLibre offline region download and turns its callbacks into progress, success and
 * error events for a listener. It reads and writes the shared cancelled flag and the region's
 * entry in RegionRegistry.activeDownloads, including that entry's last progress time and count.
 * Completion and the tile-limit callback both stop the download, drop the registry entry and set
 * the flag. onError only logs.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class OfflineDownloadObserver implements OfflineRegion.OfflineRegionObserver {
    public final AtomicBoolean cancelled;
    public final OfflineRegion region;
    public final Context context;
    public final DownloadListener callback;

    public OfflineDownloadObserver(AtomicBoolean cancelled, OfflineRegion region, DownloadListener callback, Context context) {
        this.cancelled = cancelled;
        this.region = region;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onStatusChanged(OfflineRegionStatus status) {
        long total = status.requiredResourceCount;
        long completed = status.completedResourceCount;
        // This is a percentage. For example, 50 of 200 resources gives 25.0. A total of 0 yields
        // 0.0 instead of dividing by zero.
        double progress = total > 0 ? (100.0 * completed) / total : 0.0;
        DownloadListener cb = this.callback;

        // With total 0 and completed 0 this branch is taken, so a region needing no resources
        // counts as finished on its first status.
        if (completed >= total) {
            // The flag makes success fire at most once. It also suppresses success after the
            // tile-limit path has already set the flag.
            if (this.cancelled.get()) return;
            this.cancelled.set(true);
            // Passing 0 to setDownloadState here and on limit overflow goes with ending the download.
            this.region.setDownloadState(0);
            RegionRegistry.activeDownloads.remove(this.region.id);
            if (cb != null) {
                cb.onEvent(new DownloadEvent(DownloadEventType.SUCCESS, null, null, null, null, null, null, 254));
            }
            return;
        }

        // Without a listener, progress is neither reported nor recorded in the registry entry.
        if (cb == null) return;

        // If the registry holds no entry for the region, the throttle and ordering checks below
        // are skipped and every update is delivered.
        ActiveDownload state = (ActiveDownload) RegionRegistry.activeDownloads.get(this.region.id);
        long now = SystemClock.uptimeMillis();
        // throttle progress updates to at most one per 100 ms
        if (state != null && state.lastProgressTime != 0 && now - state.lastProgressTime < 100L) {
            return;
        }
        // ignore progress that goes backwards
        if (state != null && state.lastCompleted >= 0 && completed < state.lastCompleted) {
            return;
        }
        // Time and count are stored only for updates that get through, so the 100 ms window counts
        // from the last delivered update.
        if (state != null) {
            state.lastProgressTime = now;
            state.lastCompleted = completed;
        }

        cb.onEvent(new DownloadEvent(
                DownloadEventType.PROGRESS,
                progress,
                completed,
                status.requiredResourceCount,
                status.completedResourceSize,
                null,
                null,
                224
        ));
    }

    @Override
    public void onError(OfflineRegionError error) {
        Log.w("OfflineManagerUtils",
                "offline download error, the SDK will retry (reason " + error.reason + "): " + error.message);
    }

    @Override
    public void mapboxTileCountLimitExceeded(long limit) {
        Log.e("OfflineManagerUtils", "MapLibre tile count limit exceeded: " + limit);
        OfflineRegion region = this.region;
        region.setDownloadState(0);
        long id = region.id;
        RegionRegistry.activeDownloads.remove(id);
        this.cancelled.set(true);
        DownloadListener cb = this.callback;
        if (cb == null) return;

        cb.onError("TILE_COUNT_LIMIT_EXCEEDED",
                "MapLibre tile count limit exceeded: " + limit);
        RegionRegistry.deleteRegion(null, this.context, id);
    }
}
