package org.maplibre.android.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.geometry.LatLngBounds;

import unnamed.OfflineProfileHelper;

/**
 * Stand-in for the SDK's offline manager (its native engine can't load here). Regions, their
 * definitions, metadata, download state and progress live in a small JSON store,
 * files/mbgl-offline.db (the file the app installs and reports), read on every call; a file that
 * isn't such a store answers OFFLINE_DATABASE_ERROR-style onError. Callbacks come on the main
 * thread, as in the SDK.
 */
public class OfflineManager {
    public static final OfflineProfileHelper Companion = new OfflineProfileHelper();
    public static OfflineManager instance;
    public final Context context;
    public long tileCountLimit = 6000;
    final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The SDK's constructor is private, and callers get the shared instance from
     * getInstance(context); here the constructor is public, and instances with the same files
     * directory share one store.
     */
    public OfflineManager(Context context) {
        this.context = context;
    }

    public void setOfflineMapboxTileCountLimit(long limit) {
        tileCountLimit = limit;
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface MergeOfflineRegionsCallback {
        void onMerge(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    File file() {
        return new File(context.getFilesDir(), "mbgl-offline.db");
    }

    static JSONObject read(File file) throws IOException, JSONException {
        if (!file.exists() || file.length() == 0) return new JSONObject().put("regions", new JSONArray());
        JSONObject db = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (!db.has("regions")) db.put("regions", new JSONArray());
        return db;
    }

    synchronized JSONObject load() throws IOException, JSONException {
        return read(file());
    }

    synchronized void save(JSONObject db) throws IOException {
        Files.write(file().toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The stored record of a region, or null once it is gone. */
    synchronized JSONObject record(long id) throws IOException, JSONException {
        JSONArray regions = load().getJSONArray("regions");
        for (int i = 0; i < regions.length(); i++) {
            if (regions.getJSONObject(i).getLong("id") == id) return regions.getJSONObject(i);
        }
        return null;
    }

    /** Replaces (or, with a null record, removes) region id in the store. */
    synchronized void put(long id, JSONObject record) throws IOException, JSONException {
        JSONObject db = load();
        JSONArray regions = db.getJSONArray("regions");
        JSONArray kept = new JSONArray();
        for (int i = 0; i < regions.length(); i++) {
            if (regions.getJSONObject(i).getLong("id") == id) {
                if (record != null) kept.put(record);
            } else {
                kept.put(regions.getJSONObject(i));
            }
        }
        save(db.put("regions", kept));
    }

    OfflineRegion region(JSONObject record) throws JSONException {
        JSONObject def = record.getJSONObject("definition");
        OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(def.getString("styleURL"),
                LatLngBounds.from(def.getDouble("north"), def.getDouble("east"), def.getDouble("south"), def.getDouble("west")),
                def.getDouble("minZoom"), def.getDouble("maxZoom"), (float) def.getDouble("pixelRatio"), def.getBoolean("includeIdeographs"));
        return new OfflineRegion(this, record.getLong("id"), definition, Base64.decode(record.getString("metadata"), Base64.NO_WRAP));
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        try {
            JSONArray regions = load().getJSONArray("regions");
            OfflineRegion[] list = new OfflineRegion[regions.length()];
            for (int i = 0; i < list.length; i++) list[i] = region(regions.getJSONObject(i));
            main.post(() -> callback.onList(list));
        } catch (IOException | JSONException ex) {
            main.post(() -> callback.onError(ex.toString()));
        }
    }

    /**
     * The SDK first checks that the definition's bounds overlap the world and answers onError when
     * they don't; this stub stores any bounds.
     */
    public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        try {
            OfflineRegion region;
            synchronized (this) {
                JSONObject db = load();
                long id = db.optLong("nextId", 1);
                LatLngBounds b = definition.getBounds();
                float pixelRatio = definition instanceof OfflineTilePyramidRegionDefinition ? ((OfflineTilePyramidRegionDefinition) definition).getPixelRatio() : 1f;
                JSONObject def = new JSONObject().put("styleURL", definition.getStyleURL())
                        .put("north", b.getLatNorth()).put("east", b.getLonEast()).put("south", b.getLatSouth()).put("west", b.getLonWest())
                        .put("minZoom", definition.getMinZoom()).put("maxZoom", definition.getMaxZoom())
                        .put("pixelRatio", pixelRatio).put("includeIdeographs", definition.getIncludeIdeographs());
                JSONObject record = new JSONObject().put("id", id).put("definition", def)
                        .put("metadata", Base64.encodeToString(metadata, Base64.NO_WRAP))
                        .put("state", 0).put("completed", 0).put("completedSize", 0).put("required", OfflineRegion.tileCount(definition));
                // Built first, so that a record it can't read is refused and never stored.
                region = region(record);
                db.getJSONArray("regions").put(record);
                save(db.put("nextId", id + 1));
            }
            main.post(() -> callback.onCreate(region));
        } catch (IOException | JSONException ex) {
            main.post(() -> callback.onError(ex.toString()));
        }
    }

    /** Adds the regions of the store at path to this one, under new ids; they are the merged ones. */
    public void mergeOfflineRegions(String path, MergeOfflineRegionsCallback callback) {
        try {
            List<OfflineRegion> merged = new ArrayList<>();
            synchronized (this) {
                File source = new File(path);
                if (!source.isFile()) throw new IOException("No such database: " + path);
                JSONArray incoming = read(source).getJSONArray("regions");
                JSONObject db = load();
                long id = db.optLong("nextId", 1);
                for (int i = 0; i < incoming.length(); i++) {
                    JSONObject record = new JSONObject(incoming.getJSONObject(i).toString()).put("id", id++).put("state", 0);
                    db.getJSONArray("regions").put(record);
                    merged.add(region(record));
                }
                save(db.put("nextId", id));
            }
            main.post(() -> callback.onMerge(merged.toArray(new OfflineRegion[0])));
        } catch (IOException | JSONException ex) {
            main.post(() -> callback.onError(ex.toString()));
        }
    }

    /** Sets one setting of the store and answers when it is written. */
    void setting(String name, Object value, FileSourceCallback callback) {
        try {
            synchronized (this) {
                save(load().put(name, value));
            }
            main.post(callback::onSuccess);
        } catch (IOException | JSONException ex) {
            main.post(() -> callback.onError(ex.toString()));
        }
    }

    /** No resources outside the regions are kept any more. */
    public void clearAmbientCache(FileSourceCallback callback) {
        // The SDK deletes the ambient cache's resources; this stub only writes 0 under
        // ambientCacheSize in its JSON store.
        setting("ambientCacheSize", 0L, callback);
    }

    public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
        setting("maximumAmbientCacheSize", size, callback);
    }

    /** An empty store in place of the old one. */
    public void resetDatabase(FileSourceCallback callback) {
        try {
            synchronized (this) {
                save(new JSONObject().put("regions", new JSONArray()));
            }
            main.post(callback::onSuccess);
        } catch (IOException | JSONException ex) {
            main.post(() -> callback.onError(ex.toString()));
        }
    }
}
