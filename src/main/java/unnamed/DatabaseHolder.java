package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.ralvanix.ralvanix.backup.BackupWorker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The backup's state: its settings in the preferences (enabled, wifiOnly, key, albumId,
 * albumName) and one row per asset of the chosen album in the table items (status pending,
 * uploading, verified, failed or skipped).
 */
public final class DatabaseHolder {
    private static DatabaseHolder instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SQLiteOpenHelper helper;

    private DatabaseHolder(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("ralvanix_backup", Context.MODE_PRIVATE);
        this.helper = new SQLiteOpenHelper(context, "ralvanix_backup.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE items (asset_id TEXT PRIMARY KEY, status TEXT NOT NULL,"
                        + " attempts INTEGER NOT NULL DEFAULT 0, error TEXT, checksum TEXT,"
                        + " created INTEGER NOT NULL, finished INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The one holder of the process, shared by the backup channel and the worker. */
    public static synchronized DatabaseHolder get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DatabaseHolder(application);
        }
        return instance;
    }

    /**
     * The process's WorkManager. The app's start initialises it through androidx.startup; where
     * that provider did not run, it is initialised here with the default settings.
     */
    public static synchronized WorkManager workManager(Context context) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
        }
        return WorkManager.getInstance(context);
    }

    /** The albums (MediaStore buckets) that hold photos or videos, with their counts. */
    public List<Album> albums() {
        Map<String, String> titles = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[] {"bucket_id", "bucket_display_name"},
                "media_type IN (?, ?)", new String[] {"1", "3"}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    if (id != null) {
                        titles.putIfAbsent(id, cursor.getString(1) != null ? cursor.getString(1) : "");
                        counts.merge(id, 1, Integer::sum);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        List<Album> albums = new ArrayList<>();
        for (Map.Entry<String, String> entry : titles.entrySet()) {
            albums.add(new Album(entry.getKey(), entry.getValue(), counts.get(entry.getKey())));
        }
        return albums;
    }

    /**
     * Queues a backup pass now and every six hours while backup is on, on Wi-Fi only when
     * wifiOnly is set; a pass already queued is kept.
     */
    public void refresh() {
        if (!preferences.getBoolean("enabled", false)) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(preferences.getBoolean("wifiOnly", true)
                        ? NetworkType.UNMETERED : NetworkType.CONNECTED)
                .build();
        WorkManager workManager = workManager(context);
        workManager.enqueueUniqueWork("ralvanix-backup-once", ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(BackupWorker.class).setConstraints(constraints).build());
        workManager.enqueueUniquePeriodicWork("ralvanix-backup-periodic", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(BackupWorker.class, 6, TimeUnit.HOURS)
                        .setConstraints(constraints).build());
    }
}
