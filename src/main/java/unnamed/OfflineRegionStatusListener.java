/*
 * Receives the status of one offline region and reports it to a RegionCallback. On error it
 * removes the region from RegionRegistry.regions and reports OFFLINE_DATABASE_ERROR. On success it
 * hands a RegionStatusTask to RegionRegistry.dispatch.
 */
package unnamed;

import android.content.Context;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class OfflineRegionStatusListener implements OfflineRegion.OfflineRegionStatusCallback {

  public final RegionCallback result;
  public final OfflineRegion region;
  public final Context context;

  public OfflineRegionStatusListener(RegionCallback result, OfflineRegion region, Context context) {
    this.result = result;
    this.region = region;
    this.context = context;
  }

  @Override
  public final void onError(String error) {
    // The region is removed before the callback hears of the error.
    RegionRegistry.regions.remove(region.id);
    result.error("OFFLINE_DATABASE_ERROR", error, null);
  }

  @Override
  public final void onStatus(OfflineRegionStatus status) {
    RegionRegistry.dispatch(result, new RegionStatusTask(region, status, result, context, 1));
  }
}
