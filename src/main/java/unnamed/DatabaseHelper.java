package unnamed;

import java.io.Closeable;

/**
 * Database helper class.
 */
public interface DatabaseHelper extends Closeable {

    /**
     * Returns the database.
     */
    SqliteDatabase getDatabase();

    /**
     * Enables or disables write-ahead logging.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);
}
