/*
 * Finds region id among the stored regions and writes new metadata to it. The metadata map is
 * turned into JSON bytes once, before the lookup. A listing failure, an unknown id or a failed
 * write each reach the callback as an error.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Unit;

import org.maplibre.android.offline.OfflineRegion;

/** Replaces a region's metadata and answers the region's JSON. */
public final class RegionUpdateTask implements ResultConsumer {
    public final MapLibreOfflineHandler handler;
    public final long id;
    public final Map metadata;

    public RegionUpdateTask(MapLibreOfflineHandler handler, long id, Map metadata) {
        this.handler = handler;
        this.id = id;
        this.metadata = metadata;
    }

    @Override
    public Object invoke(Object argument) {
        RegionCallback callback = (RegionCallback) argument;
        byte[] bytes = new com.google.gson.Gson().toJson(metadata).getBytes(StandardCharsets.UTF_8);
        RegionRegistry.withRegions(handler.context, callback, regions -> {
            for (OfflineRegion region : regions) {
                if (region.id == id) {
                    region.updateMetadata(bytes, new OfflineRegion.OfflineRegionUpdateMetadataCallback() {
                        @Override
                        public void onUpdate(byte[] updated) {
                            // The answer is built from the bytes that onUpdate reports, so the
                            // returned JSON reflects what was stored.
                            OfflineRegion result = new OfflineRegion(region.manager, id, region.definition, updated);
                            callback.success(new com.google.gson.Gson().toJson(RegionRegistry.regionToMap(result)));
                        }

                        @Override
                        public void onError(String error) {
                            callback.error("OFFLINE_DATABASE_ERROR", error, null);
                        }
                    });
                    return;
                }
            }
            // Reached only when no region matched: the id's download entry is dropped and
            // REGION_NOT_FOUND is answered.
            RegionRegistry.unregister(callback, id);
        });
        return Unit.INSTANCE;
    }
}
