/*
 * Continues a download that replaces an existing region. The old region's delete result arrives
 * here. On success, the saved definition, metadata and listener start a new download through
 * RegionRegistry.startDownload, which answers the same callback.
 */
package unnamed;

import android.content.Context;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/** Once the old region of the same area is deleted, downloads the new one in its place. */
public final class RegionReplaceCallback implements OfflineRegion.OfflineRegionDeleteCallback {
    public final RegionCallback callback;
    public final DownloadListener listener;
    public final Context context;
    public final String metadata;
    public final OfflineTilePyramidRegionDefinition definition;

    public RegionReplaceCallback(RegionCallback callback, DownloadListener listener, Context context, String metadata, OfflineTilePyramidRegionDefinition definition) {
        this.callback = callback;
        this.listener = listener;
        this.context = context;
        this.metadata = metadata;
        this.definition = definition;
    }

    @Override
    public void onDelete() {
        RegionRegistry.startDownload(callback, context, definition, metadata, listener);
    }

    @Override
    public void onError(String error) {
        // If the delete fails, no download starts and the callback gets the database error
        // instead.
        callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
