package unnamed;

import android.content.Context;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * Gets the stored regions. Made with a callback only, it answers with them as a JSON list; made
 * for a download, it hands them to RegionDownloadTask, which reuses or replaces a region of the
 * same area or creates a new one.
 */
public final class RegionListCallback implements OfflineManager.ListOfflineRegionsCallback {
    public final RegionCallback callback;
    public final Context context;
    public final OfflineTilePyramidRegionDefinition definition;
    public final String metadata;
    public final DownloadListener listener;

    public RegionListCallback(RegionCallback callback) {
        this(callback, null, null, null, null);
    }

    public RegionListCallback(RegionCallback callback, Context context, OfflineTilePyramidRegionDefinition definition, String metadata, DownloadListener listener) {
        this.callback = callback;
        this.context = context;
        this.definition = definition;
        this.metadata = metadata;
        this.listener = listener;
    }

    @Override
    public void onList(OfflineRegion[] offlineRegions) {
        if (definition != null) {
            new RegionDownloadTask(this, offlineRegions, definition, callback, context, metadata, listener).run();
            return;
        }
        callback.success(RegionRegistry.regionsJson(offlineRegions));
    }

    @Override
    public void onError(String error) {
        callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
