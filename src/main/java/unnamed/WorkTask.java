/*
 * Runs one of two jobs from call(), chosen by kind, which the constructor sets. Kind 0 trims a
 * disk cache and rebuilds its journal when needed. Kind 1 runs a pooled query on the writable
 * database and reports whether the first column of the first row is non-zero.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Callable with two jobs chosen by {@link #kind}: 0 trims a journal cache,
 * 1 runs a pooled query and returns the query to its pool when finalized.
 */
public final class WorkTask implements Callable {
    /**
     * Set to 0 by the DiskCache constructor and to 1 by the WorkSpecQueries constructor, and
     * queries stays null for kind 0.
     */
    public final int kind;
    public final Closeable target;
    public final WorkSpecQueries queries;

    public WorkTask(DiskCache target) {
        kind = 0;
        queries = null;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                DiskCache cache = (DiskCache) target;
                synchronized (cache) {
                    // When the journal writer is null the trim is skipped, and all of the work
                    // runs under the cache's own lock.
                    if (cache.journalWriter != null) {
                        cache.trimToSize();
                        if (cache.journalRebuildRequired()) {
                            cache.rebuildJournal();
                            // The count is reset after the rebuild, so the next rebuild check
                            // starts from zero.
                            cache.redundantOpCount = 0;
                        }
                    }
                }
                return null;
            }
            default: {
                PooledQuery query = (PooledQuery) target;
                // Both checks run before any database access.
                queries.database.assertNotMainThread();
                queries.database.assertNotSuspendingTransaction();
                Cursor cursor = queries.database.getOpenHelper().getWritableDatabase().query(query);
                try {
                    // An empty result gives false instead of an error.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 1: {
                PooledQuery query = (PooledQuery) target;
                TreeMap pool = PooledQuery.QUERY_POOL;
                synchronized (pool) {
                    // The pool is keyed by capacity, so a query whose capacity is already present
                    // replaces that entry.
                    pool.put(query.capacity, query);
                    // Once the pool holds more than 15 entries, drop the largest down to 10
                    if (pool.size() > 15) {
                        // With 16 entries the excess is 6, and the six largest capacities are
                        // removed, which leaves 10.
                        int excess = pool.size() - 10;
                        Iterator iterator = pool.descendingKeySet().iterator();
                        while (excess-- > 0) {
                            iterator.next();
                            iterator.remove();
                        }
                    }
                }
                return;
            }
            default:
                super.finalize();
                return;
        }
    }

    public WorkTask(WorkSpecQueries queries, PooledQuery target) {
        kind = 1;
        this.queries = queries;
        this.target = target;
    }
}
