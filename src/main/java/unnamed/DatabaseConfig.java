package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What an open helper is made from: the database's name (null for one in memory), its version,
 * the callback that creates and upgrades it, and how it is opened.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final int version;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean isEphemeral;
    public final boolean isWriteAheadLoggingEnabled;

    public DatabaseConfig(Context context, String name, int version, SupportSQLiteOpenHelper.Callback callback,
            boolean isEphemeral, boolean isWriteAheadLoggingEnabled) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.callback = callback;
        this.isEphemeral = isEphemeral;
        this.isWriteAheadLoggingEnabled = isWriteAheadLoggingEnabled;
    }
}
