package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * The platform open helper behind a DatabaseHelper: each event of the database goes to the
 * callback, with the database wrapped once.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final DatabaseCallback reference;
    public final SupportSQLiteOpenHelper.Callback callback;

    public DatabaseOpenHelper(Context context, String name, DatabaseCallback reference, int version,
            SupportSQLiteOpenHelper.Callback callback) {
        super(context, name, null, version,
                db -> callback.onCorruption(wrap(reference, db)));
        this.reference = reference;
        this.callback = callback;
    }

    static SupportSQLiteDatabase wrap(DatabaseCallback reference, SQLiteDatabase db) {
        SupportSQLiteDatabase wrapped = reference.database;
        if (wrapped == null || !((FrameworkSQLiteDatabase) wrapped).isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            reference.database = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(reference, db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(reference, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(reference, db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(reference, db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(reference, db));
    }
}
