/*
 * Builds upload-state snapshots from the database helper and shared preferences held by the data
 * source, with the kind selecting which snapshot create returns. Kind 0 lists albums as id, title
 * and count maps. Kind 1 combines preference flags, per-status counts, the latest finish time, the
 * five newest failures and the chosen album into one map. Any other kind maps each verified item's
 * asset id to its checksum. On success each cursor is closed explicitly, and on failure it goes to
 * CursorCloser.closeFinally before the error propagates.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class UploadStatusLoader implements Factory {
  public final DataSource source;
  public final int kind;
  public UploadStatusLoader(DataSource source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object create(){
    switch (this.kind) {
      case 0:
        final DatabaseHolder holder = (DatabaseHolder) this.source.holder;
        final Iterable albums = holder.albums();
        final ArrayList result = new ArrayList(CollectionUtil.sizeOrDefault(albums));
        final Iterator iterator = albums.iterator();
        while (iterator.hasNext()) {
          final Album each = (Album) iterator.next();
          final ColumnValue idEntry = new ColumnValue("id", each.id);
          final ColumnValue titleEntry = new ColumnValue("title", each.title);
          final ColumnValue countEntry = new ColumnValue("count", each.count);
          result.add(Maps.mapOf(idEntry, titleEntry, countEntry));
        }
        return result;
      case 1:
        final DatabaseHolder statusHolder = (DatabaseHolder) this.source.holder;
        final SharedPreferences preferences = statusHolder.preferences;
        // Each status maps to its row count. Statuses with no rows are absent and read as 0 below.
        final Cursor entries = statusHolder.helper.getReadableDatabase().rawQuery("SELECT status, count(*) FROM items GROUP BY status", null);
        final StringMap counts;
        try {
          final StringMap countsBuilder = new StringMap();
          while (entries.moveToNext()) {
            final String status = entries.getString(0);
            // A null status throws NullPointerException and aborts the snapshot.
            status.getClass();
            countsBuilder.put(status, entries.getInt(1));
          }
          counts = countsBuilder.build();
        } catch (final Throwable th) {
          // The explicit close after this block runs only on success. A failure hands the cursor
          // and error to CursorCloser.closeFinally as the error is rethrown.
          try {
            throw th;
          } finally {
            CursorCloser.closeFinally(entries, th);
          }
        }
        entries.close();
        final String albumId = preferences.getString("albumId", null);
        final String albumName = preferences.getString("albumName", null);
        // A null result means neither the stored id nor name matched, and it drives albumFound and
        // the name fallback.
        final Album album = AlbumLookup.find(albumId, albumName, statusHolder.albums());
        final ColumnValue enabledEntry = new ColumnValue("enabled", preferences.getBoolean("enabled", false));
        // Missing preferences default to false, except wifiOnly, which defaults to true.
        final ColumnValue wifiOnlyEntry = new ColumnValue("wifiOnly", preferences.getBoolean("wifiOnly", true));
        final ColumnValue unauthorizedEntry = new ColumnValue("unauthorized", preferences.getBoolean("unauthorized", false));
        
        final Integer pending = (Integer) counts.get("pending");
        final ColumnValue pendingEntry = new ColumnValue("pending", pending != null ? pending.intValue() : 0);
        final Integer uploading = (Integer) counts.get("uploading");
        // The uploading count is published under the key working.
        final ColumnValue workingEntry = new ColumnValue("working", uploading != null ? uploading.intValue() : 0);
        final Integer verified = (Integer) counts.get("verified");
        final ColumnValue verifiedEntry = new ColumnValue("verified", verified != null ? verified.intValue() : 0);
        final Integer failed = (Integer) counts.get("failed");
        final ColumnValue failedEntry = new ColumnValue("failed", failed != null ? failed.intValue() : 0);
        final Cursor finishedCursor = statusHolder.helper.getReadableDatabase().rawQuery("SELECT max(finished) FROM items", null);
        final Long ts;
        try {
          // max over no rows yields one NULL row, so isNull turns an empty table into a null
          // timestamp.
          if (finishedCursor.moveToFirst() && !finishedCursor.isNull(0)) {
            ts = finishedCursor.getLong(0);
          }
		  else
		  {
            ts = null;
          }
        } catch (final Throwable t) {
          try {
            throw t;
          } finally {
            CursorCloser.closeFinally(finishedCursor, t);
          }
        }
        finishedCursor.close();
        // Divides by 1000, so 1500 becomes 1.5, and a missing value stays null.
        final Double date = ts != null ? (ts.longValue() / 1000.0) : null;
        final ColumnValue lastFinishedEntry = new ColumnValue("lastFinished", date);
        // At most 5 failed items, newest created first. A null error becomes an empty string.
        final Cursor failureCursor = statusHolder.helper.getReadableDatabase().query("items", new String[] {"asset_id", "error"}, "status = ?", new String[] {"failed"}, null, null, "created DESC", String.valueOf(5));
        final ResultList failures;
        try {
          final ResultList failuresBuilder = Lists.builder();
          while (failureCursor.moveToNext()) {
            final ColumnValue idEntry = new ColumnValue("id", failureCursor.getString(0));
            final String error = failureCursor.getString(1);
            failuresBuilder.add(Maps.mapOf(idEntry, new ColumnValue("error", error != null ? error : "")));
          }
          failures = Lists.build(failuresBuilder);
        } catch (final Throwable t) {
          try {
            throw t;
          } finally {
            CursorCloser.closeFinally(failureCursor, t);
          }
        }
        failureCursor.close();
        final ColumnValue failuresEntry = new ColumnValue("failures", failures);
        String label;
        // Without a matching album, the saved name is still shown, or an empty string if none was
        // saved.
        if (album != null) {
          label = album.title;
        } else {
          String name = preferences.getString("albumName", null);
          label = name != null ? name : "";
        }
        final ColumnValue albumNameEntry = new ColumnValue("albumName", label);
        final ColumnValue albumFoundEntry = new ColumnValue("albumFound", album != null);
        // limitedAccess is always false here.
        return Maps.mapOf(enabledEntry, wifiOnlyEntry, unauthorizedEntry, pendingEntry, workingEntry, verifiedEntry, failedEntry, lastFinishedEntry, failuresEntry, albumNameEntry, albumFoundEntry, new ColumnValue("limitedAccess", Boolean.FALSE));
      default:
        // Only verified items with a non-null checksum are included. Each checksum is wrapped in a
        // one-element list, and a null asset id throws at getClass.
        final DatabaseHolder checksumHolder = (DatabaseHolder) this.source.holder;
        final SQLiteOpenHelper helper = checksumHolder.helper;
        final Cursor checksumCursor = helper.getReadableDatabase().query("items", new String[] {"asset_id", "checksum"}, "status = ? AND checksum IS NOT NULL", new String[] {"verified"}, null, null, null);
        final StringMap checksums;
        try {
          final StringMap checksumsBuilder = new StringMap();
          while (checksumCursor.moveToNext()) {
            final String id = checksumCursor.getString(0);
            id.getClass();
            final ResultList checksum = Lists.of(checksumCursor.getString(1));
            checksumsBuilder.put(id, checksum);
          }
          checksums = checksumsBuilder.build();
        } catch (final Throwable t) {
          try {
            throw t;
          } finally {
            CursorCloser.closeFinally(checksumCursor, t);
          }
        }
        checksumCursor.close();
        return checksums;
    }
  }
}
