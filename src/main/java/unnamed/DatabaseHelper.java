package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

/**
 * Database helper class.
 */
public interface DatabaseHelper extends Closeable {

    /**
     * Returns the database.
     */
    SupportSQLiteDatabase getDatabase();

    /**
     * Enables or disables write-ahead logging.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);
}
