package unnamed;

import org.maplibre.android.offline.OfflineRegion;

/** Answers a region delete: null, or OFFLINE_DATABASE_ERROR; a null callback gets nothing. */
public final class RegionDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
    public final RegionCallback callback;

    public RegionDeleteCallback(RegionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDelete() {
        if (callback != null) callback.success(null);
    }

    @Override
    public void onError(String error) {
        if (callback != null) callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
