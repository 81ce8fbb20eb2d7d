package app.ralvanix.ralvanix.backup;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

/**
 * Coroutine-based WorkManager worker for backups.
 */
public final class BackupWorker extends CoroutineWorker {

    /**
     * Only passes context and parameters to CoroutineWorker; nothing else is set up here.
     */
    public BackupWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

}
