package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.maplibre.android.MapLibre;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionDefinition;
import org.maplibre.android.offline.OfflineRegionStatus;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * The offline regions' shared state and helpers: the running downloads by region id (one map,
 * also named regions), region lookups by id, and the maps that Dart gets as JSON.
 */
public final class RegionRegistry {
    public static final HashMap activeDownloads = new HashMap();
    public static final HashMap regions = activeDownloads;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RegionRegistry() {
    }

    public static boolean nearlyEqual(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }

    public static OfflineManager manager(Context context) {
        MapLibre.getInstance(context);
        return OfflineManager.Companion.getInstance(context);
    }

    /** Creates the region and starts its download; the callback gets the region's JSON. */
    public static void startDownload(RegionCallback callback, Context context, OfflineTilePyramidRegionDefinition definition, String metadata, DownloadListener listener) {
        manager(context).createOfflineRegion(definition, metadata.getBytes(StandardCharsets.UTF_8), new DownloadStatusHolder(callback, context, listener));
    }

    /** Runs the task on the main thread, where the offline callbacks run. */
    public static void dispatch(RegionCallback result, Runnable task) {
        MAIN.post(task);
    }

    /** Answers a call about a region that isn't there; its download entry, if any, goes. */
    public static void unregister(RegionCallback callback, long id) {
        activeDownloads.remove(id);
        if (callback != null) {
            callback.error("REGION_NOT_FOUND", "There is no offline region with id " + id, null);
        }
    }

    /** Hands the stored regions to action, or the error to the callback. */
    public static void withRegions(Context context, RegionCallback callback, Consumer<OfflineRegion[]> action) {
        manager(context).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] offlineRegions) {
                action.accept(offlineRegions);
            }

            @Override
            public void onError(String error) {
                if (callback != null) callback.error("OFFLINE_DATABASE_ERROR", error, null);
            }
        });
    }

    /**
     * Deletes region id (operation 13 of the offline API, and a download over the tile limit,
     * whose null callback gets no answer).
     */
    public static void deleteRegion(RegionCallback callback, Context context, long id) {
        withRegions(context, callback, regions -> new RegionTask(regions, id, callback).run());
    }

    /** A tile pyramid definition from Dart's map: styleURL, bounds [[south, west], [north, east]], zooms. */
    public static OfflineTilePyramidRegionDefinition definition(Map map, float pixelRatio) {
        List bounds = (List) map.get("bounds");
        List southWest = (List) bounds.get(0);
        List northEast = (List) bounds.get(1);
        Object ratio = map.get("pixelRatio");
        return new OfflineTilePyramidRegionDefinition((String) map.get("styleURL"),
                LatLngBounds.from(number(northEast.get(0)), number(northEast.get(1)), number(southWest.get(0)), number(southWest.get(1))),
                number(map.get("minZoom")), number(map.get("maxZoom")),
                ratio != null ? (float) number(ratio) : pixelRatio,
                Boolean.TRUE.equals(map.get("includeIdeographs")));
    }

    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    /** The regions as a JSON list of their maps. */
    public static String regionsJson(OfflineRegion[] regions) {
        ArrayList<Object> list = new ArrayList<>();
        for (OfflineRegion region : regions) {
            list.add(regionToMap(region));
        }
        return new com.google.gson.Gson().toJson(list);
    }

    public static HashMap regionToMap(OfflineRegion region) {
        OfflineRegionDefinition definition = region.definition;
        LatLngBounds bounds = definition.getBounds();
        HashMap<String, Object> def = new HashMap<>();
        def.put("styleURL", definition.getStyleURL());
        def.put("bounds", List.of(List.of(bounds.getLatSouth(), bounds.getLonWest()), List.of(bounds.getLatNorth(), bounds.getLonEast())));
        def.put("minZoom", definition.getMinZoom());
        def.put("maxZoom", definition.getMaxZoom());
        def.put("includeIdeographs", definition.getIncludeIdeographs());
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", region.id);
        map.put("definition", def);
        String metadata = new String(region.metadata, StandardCharsets.UTF_8);
        try {
            map.put("metadata", new com.google.gson.Gson().fromJson(metadata, Map.class));
        } catch (RuntimeException notJson) {
            map.put("metadata", metadata);
        }
        return map;
    }

    public static HashMap statusToMap(OfflineRegionStatus status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("downloadState", status.downloadState);
        map.put("completedResourceCount", status.completedResourceCount);
        map.put("completedResourceSize", status.completedResourceSize);
        map.put("requiredResourceCount", status.requiredResourceCount);
        map.put("complete", status.completedResourceCount >= status.requiredResourceCount);
        return map;
    }
}
