package app.ralvanix.ralvanix.backup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;

import kotlin.coroutines.Continuation;

import unnamed.Album;
import unnamed.AlbumLookup;
import unnamed.DatabaseHolder;

/**
 * Coroutine-based WorkManager worker for backups.
 */
public final class BackupWorker extends CoroutineWorker {

    /**
     * Only passes context and parameters to CoroutineWorker; nothing else is set up here.
     */
    public BackupWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * One backup pass while backup is on: the chosen album's new photos and videos join items as
     * pending, then each pending item goes to uploading, and on to verified with the SHA-256 of
     * its bytes and its finished time, to skipped when its asset is gone, or to failed with the
     * error and one more attempt. No server is named, so the bytes are read and hashed here and
     * sent nowhere.
     */
    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        DatabaseHolder holder = DatabaseHolder.get(getApplicationContext());
        SharedPreferences preferences = holder.preferences;
        if (!preferences.getBoolean("enabled", false)) {
            return Result.success();
        }
        SQLiteDatabase db = holder.helper.getWritableDatabase();
        // Items left uploading by a pass that was stopped are taken up again.
        ContentValues again = new ContentValues();
        again.put("status", "pending");
        db.update("items", again, "status = ?", new String[] {"uploading"});
        // The album is found as status finds it: by its id, else by its name.
        Album album = AlbumLookup.find(preferences.getString("albumId", null),
                preferences.getString("albumName", null), holder.albums());
        addAlbumItems(db, album == null ? null : album.id);
        while (!isStopped()) {
            String assetId;
            Cursor cursor = db.query("items", new String[] {"asset_id"}, "status = ?",
                    new String[] {"pending"}, null, null, "created", "1");
            try {
                if (!cursor.moveToFirst()) {
                    break;
                }
                assetId = cursor.getString(0);
            } finally {
                cursor.close();
            }
            setStatus(db, assetId, "uploading", new ContentValues());
            ContentValues values = new ContentValues();
            try {
                values.put("checksum", checksum(assetUri(assetId)));
                values.put("finished", System.currentTimeMillis());
                setStatus(db, assetId, "verified", values);
            } catch (FileNotFoundException gone) {
                values.put("finished", System.currentTimeMillis());
                setStatus(db, assetId, "skipped", values);
            } catch (Exception e) {
                db.execSQL("UPDATE items SET attempts = attempts + 1 WHERE asset_id = ?", new Object[] {assetId});
                values.put("error", String.valueOf(e.getMessage()));
                setStatus(db, assetId, "failed", values);
            }
        }
        return Result.success();
    }

    /** Adds each photo and video of the album that items does not hold yet, as pending. */
    private void addAlbumItems(SQLiteDatabase db, String albumId) {
        if (albumId == null) {
            return;
        }
        Cursor cursor = getApplicationContext().getContentResolver().query(
                MediaStore.Files.getContentUri("external"), new String[] {"_id", "date_added"},
                "bucket_id = ? AND media_type IN (?, ?)", new String[] {albumId, "1", "3"}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("asset_id", cursor.getString(0));
                values.put("status", "pending");
                values.put("created", cursor.getLong(1) * 1000);
                db.insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } finally {
            cursor.close();
        }
    }

    private static void setStatus(SQLiteDatabase db, String assetId, String status, ContentValues values) {
        values.put("status", status);
        db.update("items", values, "asset_id = ?", new String[] {assetId});
    }

    private static Uri assetUri(String assetId) {
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(assetId));
    }

    private String checksum(Uri uri) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
