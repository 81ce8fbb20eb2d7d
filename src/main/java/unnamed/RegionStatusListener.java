/*
 * Passes a region's status to its callback. RegionRegistry.statusToMap flattens the status and
 * adds complete once the completed resources reach the required count. The map is then sent as a
 * JSON string; a failure sends the library's message.
 */
package unnamed;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

/** Answers a region status query with the status as JSON, or OFFLINE_DATABASE_ERROR. */
public final class RegionStatusListener implements OfflineRegion.OfflineRegionStatusCallback {
    public final RegionCallback callback;

    public RegionStatusListener(RegionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStatus(OfflineRegionStatus status) {
        callback.success(new com.google.gson.Gson().toJson(RegionRegistry.statusToMap(status)));
    }

    @Override
    public void onError(String error) {
        callback.error("OFFLINE_DATABASE_ERROR", error, null);
    }
}
