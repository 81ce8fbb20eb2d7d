package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.TreeMap;

/**
 * A query with string arguments, kept in a pool by its capacity (the most arguments it takes) to
 * be used again.
 */
public final class PooledQuery implements SupportSQLiteQuery, Closeable {
    public static final TreeMap<Integer, PooledQuery> QUERY_POOL = new TreeMap<>();

    public final int capacity;
    public final String[] arguments;
    public String sql;

    public PooledQuery(int capacity) {
        this.capacity = capacity;
        this.arguments = new String[capacity];
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return capacity;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 0; i < capacity; i++) {
            if (arguments[i] == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, arguments[i]);
            }
        }
    }

    /** A query holds nothing to release; it goes back to the pool when finalized. */
    @Override
    public void close() {
    }
}
