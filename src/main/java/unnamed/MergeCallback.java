package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/** Answers a merge with the merged regions as a JSON list, or OFFLINE_DATABASE_ERROR. */
public final class MergeCallback implements OfflineManager.MergeOfflineRegionsCallback {
    public final RegionCallback callback;

    public MergeCallback(RegionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMerge(OfflineRegion[] offlineRegions) {
        callback.success(RegionRegistry.regionsJson(offlineRegions));
    }

    @Override
    public void onError(String error) {
        callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
