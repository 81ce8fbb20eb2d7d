package app.ralvanix.ralvanix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Test helper: MediaStore's provider ("media") serving the rows that a test puts in ROWS, by _id. */
public class ShareMediaProvider extends ContentProvider {
    public static final Map<Long, Map<String, Object>> ROWS = new HashMap<>();
    /** When set, a query fails with it, as MediaStore does for a volume that is gone. */
    public static IllegalArgumentException failure;

    /** Adds a row: its date_added (s), media_type, bucket id and bucket name. */
    public static void put(long id, long dateAdded, int mediaType, Long bucketId, String bucketName) {
        Map<String, Object> row = new HashMap<>();
        row.put("date_added", dateAdded);
        row.put("date_modified", dateAdded);
        row.put("media_type", mediaType);
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucketName);
        ROWS.put(id, row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (failure != null) {
            throw failure;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        Map<String, Object> row = "_id = ?".equals(selection) ? ROWS.get(Long.parseLong(args[0])) : null;
        if (row != null) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
