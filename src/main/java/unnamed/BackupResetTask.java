/*
 * Runs one of two maintenance operations on backup state kept by the DatabaseHolder inside source,
 * chosen by the action given at construction. With action 0, create queues a CancelRunnable for
 * each of the two work names on the WorkController's ordered executor, sets the enabled preference
 * to false, removes the key and album preferences, and deletes every row of the items table. With
 * any other action it sets rows whose status is failed back to pending with zero attempts and a
 * null error, then calls refresh on the holder. Both branches return null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

public final class BackupResetTask implements Factory {
    public final int action;
    public final DataSource source;

    public BackupResetTask(DataSource source, int action) {
        this.action = action;
        this.source = source;
    }

    // Action 0 cancels the backup work and clears its state; any other action re-queues failed items.
    @Override // unnamed.Factory
    public final Object create() {
        switch (this.action) {
            case 0:
                DatabaseHolder holder = (DatabaseHolder) source.holder;
                Context context = holder.context;
                // getClass throws NullPointerException on a null context before the WorkController
                // is looked up.
                context.getClass();
                WorkController workController = WorkController.getInstance(context);
                WorkSettings settings = workController.settings;
                WorkTracer onceTracer = (WorkTracer) settings.tracer;
                // The trace label is the work name with the CancelWorkByName_ prefix, and the same
                // name is given to the CancelRunnable, so the label and the cancelled work always
                // match.
                String onceName = "CancelWorkByName_".concat("ralvanix-backup-once");
                Payload taskExecutor = workController.taskExecutor;
                OrderedExecutor onceExecutor = (OrderedExecutor) taskExecutor.executor;
                onceExecutor.getClass();
                OperationLauncher.launch(
                        onceTracer,
                        onceName,
                        onceExecutor,
                        new CancelRunnable("ralvanix-backup-once", workController));
                WorkTracer periodicTracer = (WorkTracer) settings.tracer;
                String periodicName = "CancelWorkByName_".concat("ralvanix-backup-periodic");
                OrderedExecutor periodicExecutor = (OrderedExecutor) taskExecutor.executor;
                periodicExecutor.getClass();
                OperationLauncher.launch(
                        periodicTracer,
                        periodicName,
                        periodicExecutor,
                        new CancelRunnable("ralvanix-backup-periodic", workController));
                SharedPreferences sharedPreferences = holder.preferences;
                // apply writes the edit asynchronously, so the preferences may not be on disk yet
                // when create returns.
                sharedPreferences
                        .edit()
                        .putBoolean("enabled", false)
                        .remove("key")
                        .remove("albumId")
                        .remove("albumName")
                        .apply();
                SQLiteDatabase writableDatabase = holder.helper.getWritableDatabase();
                // A null where clause deletes all rows.
                writableDatabase.delete("items", null, null);
                return null;
            default:
                DatabaseHolder holder2 = (DatabaseHolder) source.holder;
                SQLiteDatabase writableDatabase2 = holder2.helper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", "pending");
                contentValues.put("attempts", 0);
                contentValues.putNull("error");
                // Only rows whose status is failed change; when there are none, the update touches
                // nothing and the holder is still refreshed.
                writableDatabase2.update("items", contentValues, "status = ?", new String[] {"failed"});
                // Called after the update, so whatever refresh reads already includes the reset
                // rows.
                holder2.refresh();
                return null;
        }
    }
}
