/*
 * Runs one of two offline-map region steps, chosen by the constructor that built it. taskType 0
 * searches existing regions for one matching a requested definition; taskType 1 starts tracking a
 * created region's download. The fields firstArg, secondArg and extra hold different types in each
 * mode, so run casts them according to taskType. Both modes report through RegionCallback and
 * DownloadListener and share RegionRegistry.activeDownloads, keyed by region id.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionDefinition;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

public final class RegionDownloadTask implements Runnable {
    public final int taskType;
    public final Object firstArg;

    public final Object secondArg;
    public final RegionCallback callback;
    public final Context context;
    public final Serializable extra;

    public final DownloadListener listener;

    /**
     * Mode 0: existingRegions is searched for a match to definition, and uniqueRegionName goes to
     * whichever download path follows.
     */
    public RegionDownloadTask(RegionListCallback source, OfflineRegion[] existingRegions, OfflineTilePyramidRegionDefinition definition, RegionCallback callback, Context context, String uniqueRegionName, DownloadListener listener) {
        super();
        this.taskType = 0;
        this.firstArg=existingRegions;
        this.secondArg=definition;
        this.callback=callback;
        this.context=context;
        this.extra=uniqueRegionName;
        this.listener=listener;
    }

    @Override
    public final void run() {
        int index;
        int length;

        switch (this.taskType) {
            case 0:
                OfflineRegion[] existingRegions = (OfflineRegion[]) this.firstArg;
                OfflineTilePyramidRegionDefinition definition = (OfflineTilePyramidRegionDefinition) this.secondArg;
                length = existingRegions.length;
                index = 0;

                // Look for an existing region with the same style, zoom range and bounds.
                OfflineRegion match;
                while (true) {
                    // Reaching the end of the array without a match leaves match null.
                    if (index >= length) {
                        match = null;
                        break;
                    }
                    match = existingRegions[index];
                    OfflineRegionDefinition regionDefinition = match.definition;
                    LatLngBounds regionBounds = regionDefinition.getBounds();
                    LatLngBounds requestedBounds = definition.getBounds();

                    // A match needs the same style URL and ideograph flag, with the zoom range and
                    // all four bounds equal within RegionRegistry.nearlyEqual.
                    if (regionDefinition.getStyleURL().equals(definition.getStyleURL()) && regionDefinition.getIncludeIdeographs() == definition.getIncludeIdeographs() && RegionRegistry.nearlyEqual(regionDefinition.getMinZoom(), definition.getMinZoom()) && RegionRegistry.nearlyEqual(regionDefinition.getMaxZoom(), definition.getMaxZoom()) && RegionRegistry.nearlyEqual(regionBounds.getLatNorth(), requestedBounds.getLatNorth()) && RegionRegistry.nearlyEqual(regionBounds.getLatSouth(), requestedBounds.getLatSouth()) && RegionRegistry.nearlyEqual(regionBounds.getLonEast(), requestedBounds.getLonEast()) && RegionRegistry.nearlyEqual(regionBounds.getLonWest(), requestedBounds.getLonWest())) {
                        break;
                    }
                    ++index;
                }

                // With no match, a fresh download starts. Otherwise any running download of the
                // matched region is cancelled and its listener told REGION_REPLACED. The region is
                // then deleted, with a RegionReplaceCallback given the callback, listener,
                // context, name and definition.
                if (match == null) {
                    RegionRegistry.startDownload(this.callback, this.context, definition, (String) this.extra, this.listener);
                } else {
                    long id = match.id;
                    ActiveDownload restarted;
                    // The long id is boxed to Long, matching the Long keys put in mode 1.
                    if ((restarted = (ActiveDownload) RegionRegistry.activeDownloads.remove(id)) != null) {
                        // This AtomicBoolean was also given to the region's observer in mode 1, so
                        // setting it reaches that observer.
                        restarted.cancelled.set(true);
                        restarted.region.setDownloadState(0);
                        DownloadListener listener = restarted.listener;
                        if(listener != null) {
                            listener.onError("REGION_REPLACED", "Region was replaced by a new download of the same area");
                        }
                    }
                    match.delete(new RegionReplaceCallback(this.callback, this.listener, this.context, (String) this.extra, definition));
                    break;
                }
                break;
            default:
                DownloadStatusHolder downloadingState = (DownloadStatusHolder) this.firstArg;
                OfflineRegion offlineRegion = (OfflineRegion) this.secondArg;
                AtomicBoolean cancelled = (AtomicBoolean) this.extra;
                // Mode 1: registers the download so a later mode-0 replacement can find and cancel
                // it, then attaches an observer that shares the cancelled flag.
                RegionRegistry.activeDownloads.put(Long.valueOf(offlineRegion.id), new ActiveDownload(offlineRegion, this.listener, cancelled));
                offlineRegion.setObserver(new OfflineDownloadObserver(cancelled, offlineRegion, this.listener, this.context));
                downloadingState.region.setDownloadState(1);
                // The region is reported to callback as JSON built by Gson from regionToMap, and
                // then a START event goes to the listener.
                HashMap regionInfo = RegionRegistry.regionToMap(offlineRegion);
                String json = (new com.google.gson.Gson()).toJson(regionInfo);
                this.callback.success(json);
                this.listener.onEvent(new DownloadEvent(DownloadEventType.START, null, null, null, null, null, null, 254));
        }

    }

    /**
     * Mode 1: takes the created region, the flag shared with its observer, and the holder whose
     * region is marked as downloading.
     */
    public RegionDownloadTask(DownloadStatusHolder downloadingState, OfflineRegion offlineRegion, DownloadListener listener, AtomicBoolean cancelled, Context context, RegionCallback callback) {
        super();
        this.taskType = 1;
        this.firstArg=downloadingState;
        this.secondArg=offlineRegion;
        this.listener=listener;
        this.extra=cancelled;
        this.context=context;
        this.callback=callback;
    }

}
