package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

/**
 * WorkManager as its own operations see it: the running instance, its settings and its task
 * executor (whose executor is the serial one that operations run on).
 */
public final class WorkController {
    public final WorkManagerImpl workManager;
    public final WorkSettings settings;
    public final Payload taskExecutor;

    private WorkController(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.settings = new WorkSettings(new WorkTracer());
        this.taskExecutor = new Payload(0, false);
        this.taskExecutor.executor =
                new OrderedExecutor(workManager.getWorkTaskExecutor().getSerialTaskExecutor());
    }

    /** The process's WorkManager, initialised if it was not yet. */
    public static WorkController getInstance(Context context) {
        return new WorkController((WorkManagerImpl) DatabaseHolder.workManager(context));
    }
}
