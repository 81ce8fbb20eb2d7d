/*
 * Reads item statuses from the "items" table through the source's SQLiteOpenHelper, with kind
 * choosing the query. Kind 0 looks up each given asset id and returns a map of id to status. Any
 * other kind returns the newest items not yet verified or skipped, as a list of id/status maps.
 * Both paths close the cursor on success, and on failure pass it with the error to CursorCloser
 * before rethrowing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.List;

/**
 * Query for item statuses.
 */
public final class ItemStatusQuery implements QueryCallable {
    public final int kind;
    public final DataSource source;
    public final QueryParams request;

    public ItemStatusQuery(DataSource source, QueryParams request, int kind) {
        this.kind = kind;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                DatabaseHolder databaseHolder = (DatabaseHolder) source.holder;
                SQLiteOpenHelper helper = databaseHolder.helper;
                // A missing "ids" entry becomes an empty list, so the result is an empty map.
                List list = (List) request.get("ids");
                if (list == null) {
                    list = EmptyList.EMPTY;
                }
                // getClass() here throws NullPointerException if the helper is null.
                helper.getClass();
                StringMap statuses = new StringMap();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String assetId = (String) iterator.next();
                    String[] selectionArgs = {assetId};
                    // One query per id, and only the first matching row is read.
                    Cursor cursor = helper.getReadableDatabase().query("items", new String[]{"status"}, "asset_id = ?", selectionArgs, null, null, null);
                    try {
                        // Ids with no row or with status "skipped" are left out of the map.
                        if (cursor.moveToFirst() && !EqualityUtil.areEqual(cursor.getString(0), "skipped")) {
                            String status = cursor.getString(0);
                            // A null status throws NullPointerException here instead of being
                            // stored.
                            status.getClass();
                            statuses.put(assetId, status);
                        }
                    } catch (Throwable e) {
                        // On error the cursor is closed with the exception and the error is
                        // rethrown, so the close call below runs only on success.
                        CursorCloser.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                }
                return statuses.build();
        }
        // Every kind other than 0 uses the list query.
        return queryItemStatuses(source, request);
    }

    private static Object queryItemStatuses(DataSource dataSource, QueryParams request) {
        SQLiteOpenHelper helper = ((DatabaseHolder) dataSource.holder).helper;
        Integer limit = (Integer) request.get("limit");
        // Defaults to 60 rows when no limit is given.
        int rowLimit = limit != null ? limit.intValue() : 60;
        // For example, limit 10 passes "10" as the SQL LIMIT and returns at most 10 rows, newest
        // first by created.
        Cursor cursor = helper.getReadableDatabase().query("items", new String[]{"asset_id", "status"}, "status NOT IN (?, ?)", new String[]{"verified", "skipped"}, null, null, "created DESC", String.valueOf(rowLimit));
        ResultList result;
        try {
            ResultList rows = Lists.builder();
            while (cursor.moveToNext()) {
                rows.add(Maps.mapOf(new ColumnValue[]{new ColumnValue("id", cursor.getString(0)), new ColumnValue("status", cursor.getString(1))}));
            }
            result = Lists.build(rows);
        } catch (Throwable e) {
            CursorCloser.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return result;
    }
}
