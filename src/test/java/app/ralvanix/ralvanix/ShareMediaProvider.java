package app.ralvanix.ralvanix;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Test helper: MediaStore's provider ("media") serving the rows that a test puts in ROWS, by _id. */
public class ShareMediaProvider extends ReadOnlyProvider {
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
}
