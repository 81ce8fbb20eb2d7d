package unnamed;

import android.location.Location;

import java.util.concurrent.Executor;

/**
 * Part of the Play services location stand-in: hands a task's location (or, built with the byte
 * marker, its failure) to the adapter on the executor.
 */
public final class SuccessCallback implements PendingTask.Listener {
    public final Executor executor;
    public final LastLocationAdapter adapter;
    public final boolean onFailure;

    public SuccessCallback(Executor executor, LastLocationAdapter adapter) {
        this.executor = executor;
        this.adapter = adapter;
        this.onFailure = false;
    }

    public SuccessCallback(Executor executor, LastLocationAdapter adapter, byte failureMarker) {
        this.executor = executor;
        this.adapter = adapter;
        this.onFailure = true;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (onFailure && task.error != null) {
            executor.execute(() -> adapter.onFailure(task.error));
        } else if (!onFailure && task.error == null) {
            executor.execute(() -> adapter.onSuccess((Location) task.result));
        }
    }
}
