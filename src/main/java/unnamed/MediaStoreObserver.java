/*
 * Watches MediaStore changes and reports each one to the ShareBridge host as an insert, update or
 * delete. onChange takes a numeric id from the changed URI's last segment. With no id it reports
 * the bare URI; otherwise it looks the row up in host.contentUri through queryMedia and chooses
 * the action from date_added. queryBucketInfo then resolves the folder (bucket), or the album for
 * audio below Android Q, and a change with an id is reported only when both an id and a name are
 * found. Queries that hit a missing storage volume are logged and yield null instead of throwing.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.IOException;

public final class MediaStoreObserver extends ContentObserver {
   public final ShareBridge host;
   /**
    * Sent as the type for changes reported without a row; changes with a looked-up row send that
    * row's media_type instead.
    */
   public final int type;

   public MediaStoreObserver( final ShareBridge host, int requestType, Handler handler) {
      super(handler);
      this.host = host;
      this.type = requestType;
      // The root media URI, compared in onChange on releases below Android Q.
      this.mediaUri = Uri.parse("content://media");
   }
   public Uri  mediaUri;

   /**
    * Filters on "_id = ?", so args must hold exactly the one id; a null return means the volume is
    * missing and callers must check for it.
    */
   public final Cursor queryMedia( Uri uri, String[] columns,  String[] args) {
      try {
         return this.host.context.getContentResolver().query(uri, columns, "_id = ?", args, null);
      } catch (IllegalArgumentException e) {
         if (!StorageErrors.isMissingVolume(e)) {
            throw e;
         } else {
            LogUtil.warn("MediaStore observer query hit missing volume, dropping event", e);
            return null;
         }
      }
   }

   public final ColumnValue queryBucketInfo(long id, int mediaType) throws IOException{
      Uri mediaUri = this.host.contentUri;
      Cursor cursor;
      // From Android Q on, every media type reads bucket columns; on earlier releases only audio
      // switches to the album columns.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         cursor = this.queryMedia(mediaUri, new String[]{"bucket_id","bucket_display_name"}, new String[]{String.valueOf(id)});
         if (cursor != null) {
            ColumnValue found = null;

            try {
               if (cursor.moveToNext()) {
                  long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                  String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                  found = new ColumnValue(bucketId, bucketName);
               }
            } catch (Throwable e) {
               // Rethrowing inside try/finally closes the cursor through closeSuppressed before
               // the error leaves the method; the normal path closes it just below.
               try {
                  throw e;
               } finally {
                  CloseUtil.closeSuppressed(cursor, e);
               }
            }

            cursor.close();
            if (found != null) {
               return found;
            }
         }
         // A null cursor or no matching row yields a pair of nulls, which onChange treats as
         // nothing to report.
         return new ColumnValue(null, null);
      } else {
         if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) {
            cursor = this.queryMedia(mediaUri, new String[]{"album_id","album"}, new String[]{String.valueOf(id)});
            if (cursor != null) {
               ColumnValue found = null;

               try {
                  if (cursor.moveToNext()) {
                     long albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
                     String albumName = cursor.getString(cursor.getColumnIndex("album"));
                     found = new ColumnValue(albumId, albumName);
                  }
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseUtil.closeSuppressed(cursor, e);
                  }
               }

               cursor.close();
               if (found != null) {
                  return found;
               }
            }
            return new ColumnValue(null, null);
         } else {
            cursor = this.queryMedia(mediaUri, new String[]{"bucket_id","bucket_display_name"}, new String[]{String.valueOf(id)});
            if (cursor != null) {
               ColumnValue found = null;

               try {
                  if (cursor.moveToNext()) {
                     long bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"));
                     String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                     found = new ColumnValue(bucketId, bucketName);
                  }
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseUtil.closeSuppressed(cursor, e);
                  }
               }
               cursor.close();
               if (found != null) {
                  return found;
               }
            }
            return new ColumnValue(null, null);
         }
      }
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      try {
         if (uri != null) {
            String last = uri.getLastPathSegment();
            Long id = null;
            if (last != null) {
               id = NumberParsing.toLongOrNull(last);
            }

            if (id == null) {
               // Below Q a change on the root media URI is reported as an insert; any other URI
               // without an id is reported as a delete.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && uri.equals(this.mediaUri)) {
                  this.host.notifyChange(uri, "insert", null, null, this.type);
               } else {
                  this.host.notifyChange(uri, "delete", null, null, this.type);
               }
            } else {
               Uri mediaUri = this.host.contentUri;
               Cursor cursor = this.queryMedia(mediaUri, new String[]{"date_added","date_modified","media_type"}, new String[]{String.valueOf(id.longValue())});
               if (cursor != null) {
                  readRow: {
                     try {
                        // The id no longer has a row, so the change is reported as a delete.
                        if (!cursor.moveToNext()) {
                           this.host.notifyChange(uri, "delete", id, null, this.type);
                           break readRow;
                        }

                        long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                        // Entries added within the last 30 seconds count as inserts.
                        String action = System.currentTimeMillis() / 1000L - dateAdded < 30L ? "insert" : "update";
                        int mediaType = cursor.getInt(cursor.getColumnIndex("media_type"));
                        ColumnValue bucket = this.queryBucketInfo(id, mediaType);
                        Long bucketId = (Long)bucket.first;
                        String bucketName = (String)bucket.second;
                        // A missing bucket id or name suppresses the report entirely.
                        if (bucketId == null || bucketName == null) {
                           break readRow;
                        }

                        this.host.notifyChange(uri, action, id, bucketId, mediaType);
                     } catch (Throwable e) {
                        try {
                           throw e;
                        } finally {
                           CloseUtil.closeSuppressed(cursor, e);
                        }
                     }
                  }

                  cursor.close();
               }
            }
         }

      } catch (Throwable thrown) {
         // The throw statement only satisfies the compiler, since sneakyThrow always throws first.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from onChange, which cannot declare them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
