package org.maplibre.android.offline;

import android.util.Base64;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * Stand-in for the SDK's offline region. Its state is kept by the OfflineManager's store.
 * An active download fetches nothing: it advances through the tiles its definition covers, a
 * slice per step, storing each tile at a nominal size, and stops when the region is gone,
 * inactive, or over the manager's tile count limit.
 */
public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    /** Stored size of one tile, in bytes. */
    static final long TILE_BYTES = 2048;
    static final long STEP_MS = 40;

    public final OfflineManager manager;
    public final long id;
    public final OfflineRegionDefinition definition;
    public final byte[] metadata;
    private OfflineRegionObserver observer;
    private int state;

    public OfflineRegion(OfflineManager manager, long id, OfflineRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    public interface OfflineRegionUpdateMetadataCallback {
        void onUpdate(byte[] metadata);

        void onError(String error);
    }

    public interface OfflineRegionInvalidateCallback {
        void onInvalidate();

        void onError(String error);
    }

    /** The tiles that the definition's bounds cover from its lowest to its highest whole zoom. */
    public static long tileCount(OfflineRegionDefinition definition) {
        // Only tiles are counted, one set per zoom for the bounds; in the SDK a region's required
        // resource count also takes in the style, sprite and glyph resources.
        LatLngBounds b = definition.getBounds();
        long count = 0;
        int max = (int) Math.floor(Math.min(definition.getMaxZoom(), 25));
        for (int z = (int) Math.floor(definition.getMinZoom()); z <= max; z++) {
            long x = tile(lonX(b.getLonEast()), z) - tile(lonX(b.getLonWest()), z) + 1;
            long y = tile(latY(b.getLatSouth()), z) - tile(latY(b.getLatNorth()), z) + 1;
            count += Math.max(x, 0) * Math.max(y, 0);
        }
        return count;
    }

    private static double lonX(double lon) {
        return (lon + 180) / 360;
    }

    private static double latY(double lat) {
        double r = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    private static long tile(double unit, int z) {
        long n = 1L << z;
        return Math.max(0, Math.min(n - 1, (long) Math.floor(unit * n)));
    }

    private static OfflineRegionStatus status(JSONObject record, int state) throws JSONException {
        return new OfflineRegionStatus(state, record.getLong("completed"), record.getLong("completedSize"), record.getLong("required"));
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        try {
            JSONObject record = manager.record(id);
            if (record == null) throw new IOException("No region with id " + id);
            OfflineRegionStatus status = status(record, record.optInt("state"));
            manager.main.post(() -> callback.onStatus(status));
        } catch (IOException | JSONException ex) {
            manager.main.post(() -> callback.onError(ex.getMessage()));
        }
    }

    /** The download stops and the region leaves the store. */
    public void delete(OfflineRegionDeleteCallback callback) {
        state = STATE_INACTIVE;
        try {
            manager.put(id, null);
            manager.main.post(callback::onDelete);
        } catch (IOException | JSONException ex) {
            manager.main.post(() -> callback.onError(ex.getMessage()));
        }
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        boolean start = state == STATE_ACTIVE && this.state != STATE_ACTIVE;
        this.state = state;
        try {
            JSONObject record = manager.record(id);
            if (record != null) manager.put(id, record.put("state", state));
        } catch (IOException | JSONException ignored) {
            // the next step reports the store's error
        }
        if (start) manager.main.post(this::step);
    }

    private void step() {
        if (state != STATE_ACTIVE) return;
        try {
            JSONObject record = manager.record(id);
            if (record == null) {
                state = STATE_INACTIVE;
                return;
            }
            long required = record.getLong("required");
            if (required > manager.tileCountLimit) {
                setDownloadState(STATE_INACTIVE);
                if (observer != null) observer.mapboxTileCountLimitExceeded(manager.tileCountLimit);
                return;
            }
            // Each step marks a tenth of the required tiles done, at least one: with 25 required,
            // 25 / 10 gives 2 per step, so 13 steps 40 ms apart reach 25.
            long completed = Math.min(required, record.getLong("completed") + Math.max(1, required / 10));
            record.put("completed", completed).put("completedSize", completed * TILE_BYTES);
            manager.put(id, record);
            if (observer != null) observer.onStatusChanged(status(record, state));
            if (completed < required) manager.main.postDelayed(this::step, STEP_MS);
        } catch (IOException | JSONException ex) {
            state = STATE_INACTIVE;
            if (observer != null) observer.onError(new OfflineRegionError("OTHER", ex.toString()));
        }
    }

    /** updateMetadata */
    public void updateMetadata(byte[] bytes, OfflineRegionUpdateMetadataCallback callback) {
        try {
            JSONObject record = manager.record(id);
            if (record == null) throw new IOException("No region with id " + id);
            manager.put(id, record.put("metadata", Base64.encodeToString(bytes, Base64.NO_WRAP)));
            manager.main.post(() -> callback.onUpdate(bytes));
        } catch (IOException | JSONException ex) {
            manager.main.post(() -> callback.onError(ex.getMessage()));
        }
    }

    /** invalidate: the region's tiles are stale, so none counts as completed until it is downloaded again. */
    public void invalidate(OfflineRegionInvalidateCallback callback) {
        try {
            JSONObject record = manager.record(id);
            if (record == null) throw new IOException("No region with id " + id);
            // Here the counts drop to zero, whereas the SDK keeps the cached tiles and only
            // revalidates them with the server before use.
            manager.put(id, record.put("completed", 0).put("completedSize", 0));
            manager.main.post(callback::onInvalidate);
        } catch (IOException | JSONException ex) {
            manager.main.post(() -> callback.onError(ex.getMessage()));
        }
    }
}
