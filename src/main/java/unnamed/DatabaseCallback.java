package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds an open helper's wrapped database, so that its callbacks get the same wrapper each time.
 */
public final class DatabaseCallback {
    public final int kind;
    public SupportSQLiteDatabase database;

    public DatabaseCallback(int kind) {
        this.kind = kind;
    }
}
