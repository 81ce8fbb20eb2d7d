package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Produces one of three query results chosen by kind: the album list, an upload status summary, or
 * checksums of verified items.
 */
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
        final DatabaseHolder holder33 = (DatabaseHolder) this.source.holder;
        final Iterable list24 = holder33.albums();
        final ArrayList res36 = new ArrayList(CollectionUtil.sizeOrDefault(list24));
        final Iterator it16 = list24.iterator();
        while (it16.hasNext()) {
          final Album album9 = (Album) it16.next();
          final ColumnValue col59 = new ColumnValue("id", album9.id);
          final ColumnValue col211 = new ColumnValue("title", album9.title);
          final ColumnValue col312 = new ColumnValue("count", album9.count);
          // Each album becomes a map of id, title and count.
          res36.add(ListFactory.mapOf(col59, col211, col312));
        }
        return res36;
      case 1:
        final DatabaseHolder db46 = (DatabaseHolder) this.source.holder;
        final SharedPreferences prefs3 = db46.preferences;
        final Cursor entries = db46.helper.getReadableDatabase().rawQuery("SELECT status, count(*) FROM items GROUP BY status", null);
        final StringMap counts24;
        try {
          final StringMap puts11 = new StringMap();
          while (entries.moveToNext()) {
            final String status18 = entries.getString(0);
            // A null status would throw here rather than be stored as a key.
            status18.getClass();
            puts11.put(status18, entries.getInt(1));
          }
          counts24 = puts11.build();
        } catch (final Throwable th) {
          try {
            throw th;
          } finally {
            CursorCloser.closeFinally(entries, th);
          }
        }
        entries.close();
        final String string = prefs3.getString("albumId", null);
        final String localTag = prefs3.getString("albumName", null);
        final Album album = AlbumLookup.find(string, localTag, db46.albums());
        final ColumnValue col6 = new ColumnValue("enabled", prefs3.getBoolean("enabled", false));
        // wifiOnly defaults to true when unset; the other flags default to false.
        final ColumnValue col7 = new ColumnValue("wifiOnly", prefs3.getBoolean("wifiOnly", true));
        final ColumnValue col8 = new ColumnValue("unauthorized", prefs3.getBoolean("unauthorized", false));
        
        final Integer pending = (Integer) counts24.get("pending");
        // Statuses missing from the grouped counts report 0; the uploading count is exposed under
        // the key working.
        final ColumnValue col9 = new ColumnValue("pending", pending != null ? pending.intValue() : 0);
        final Integer uploading = (Integer) counts24.get("uploading");
        final ColumnValue col10 = new ColumnValue("working", uploading != null ? uploading.intValue() : 0);
        final Integer verified = (Integer) counts24.get("verified");
        final ColumnValue col11 = new ColumnValue("verified", verified != null ? verified.intValue() : 0);
        final Integer failed = (Integer) counts24.get("failed");
        final ColumnValue col12 = new ColumnValue("failed", failed != null ? failed.intValue() : 0);
        final Cursor entries15 = db46.helper.getReadableDatabase().rawQuery("SELECT max(finished) FROM items", null);
        final Long ts;
        try {
          // An empty table or all-null finished values give null instead of 0.
          if (entries15.moveToFirst() && !entries15.isNull(0)) {
            ts = entries15.getLong(0);
          }
		  else
		  {
            ts = null;
          }
        } catch (final Throwable t) {
          try {
            throw t;
          } finally {
            CursorCloser.closeFinally(entries15, t);
          }
        }
        entries15.close();
        // Converts milliseconds to seconds, e.g. 1500 becomes 1.5.
        final Double date = ts != null ? (ts.longValue() / 1000.0) : null;
        final ColumnValue col14 = new ColumnValue("lastFinished", date);
        // Only the five most recently created failed items are returned, with a null error
        // replaced by an empty string.
        final Cursor entries18 = db46.helper.getReadableDatabase().query("items", new String[] {"asset_id", "error"}, "status = ?", new String[] {"failed"}, null, null, "created DESC", String.valueOf(5));
        final ResultList failures;
        try {
          final ResultList failures8 = Lists.builder();
          while (entries18.moveToNext()) {
            final ColumnValue id4 = new ColumnValue("id", entries18.getString(0));
            final String str = entries18.getString(1);
            ResultList failures2 = failures8;
            failures2.add(ListFactory.mapOf(id4, new ColumnValue("error", str != null ? str : "")));
          }
          failures = Lists.build(failures8);
        } catch (final Throwable t6) {
          try {
            throw t6;
          } finally {
            CursorCloser.closeFinally(entries18, t6);
          }
        }
        entries18.close();
        final ColumnValue col15 = new ColumnValue("failures", failures);
        String label;
        if (album != null) {
          label = album.title;
        } else {
          String name = prefs3.getString("albumName", null);
          label = name != null ? name : "";
        }
        final ColumnValue col16 = new ColumnValue("albumName", label);
        final ColumnValue col17 = new ColumnValue("albumFound", album != null);
        return ListFactory.mapOf(col6, col7, col8, col9, col10, col11, col12, col14, col15, col16, col17, new ColumnValue("limitedAccess", Boolean.FALSE));
      default:
        final DatabaseHolder db50 = (DatabaseHolder) this.source.holder;
        final SQLiteOpenHelper helper9 = db50.helper;
        // Maps each verified item id to a one-element list holding its checksum; a repeated id is
        // put again under the same key.
        final Cursor entries28 = helper9.getReadableDatabase().query("items", new String[] {"asset_id", "checksum"}, "status = ? AND checksum IS NOT NULL", new String[] {"verified"}, null, null, null);
        final StringMap checksums;
        try {
          final StringMap puts40 = new StringMap();
          while (entries28.moveToNext()) {
            final String id = entries28.getString(0);
            id.getClass();
            final ResultList list9 = Lists.of(entries28.getString(1));
            puts40.put(id, list9);
          }
          checksums = puts40.build();
        } catch (final Throwable x58) {
          try {
            throw x58;
          } finally {
            CursorCloser.closeFinally(entries28, x58);
          }
        }
        entries28.close();
        return checksums;
    }
  }
}
