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
    public final boolean forFailure;

    public SuccessCallback(Executor executor, LastLocationAdapter adapter) {
        this.executor = executor;
        this.adapter = adapter;
        this.forFailure = false;
    }

    public SuccessCallback(Executor executor, LastLocationAdapter adapter, byte failureMarker) {
        this.executor = executor;
        this.adapter = adapter;
        this.forFailure = true;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (forFailure && task.error != null) {
            executor.execute(() -> adapter.onFailure(task.error));
        } else if (!forFailure && task.error == null) {
            executor.execute(() -> adapter.onSuccess((Location) task.result));
        }
    }
}
