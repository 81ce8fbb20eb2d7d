package unnamed;

import java.util.ArrayDeque;

/** A pending call: the listeners queued on a task, or a protocol call's client and callback. */
public final class PendingCall {
    public final ArrayDeque<PendingTask.Listener> listeners = new ArrayDeque<>();
    public Object client;
    public Object callback;

    public void enqueue(PendingTask.Listener listener) {
        listeners.add(listener);
    }
}
