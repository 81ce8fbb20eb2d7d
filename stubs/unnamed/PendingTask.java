package unnamed;

/**
 * Part of the Play services location stand-in: the result of a client call; flush hands a done
 * task to the listeners queued so far.
 */
public final class PendingTask {
    /** Told of the task once it is done. */
    public interface Listener {
        void onComplete(PendingTask task);
    }

    public final PendingCall queue = new PendingCall();
    public boolean complete;
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setError(Exception error) {
        this.error = error;
        complete = true;
    }

    public void flush() {
        Listener listener;
        while (complete && (listener = queue.listeners.poll()) != null) {
            listener.onComplete(this);
        }
    }
}
