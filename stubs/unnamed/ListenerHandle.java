package unnamed;

import android.os.Looper;

/** Part of the Play services location stand-in: a listener and the looper it is called on. */
public final class ListenerHandle {
    public final Looper looper;
    public final Object listener;
    public final Object key;

    public ListenerHandle(Looper looper, Object listener, String type) {
        this.looper = looper;
        this.listener = listener;
        this.key = new ListenerTag(type, listener);
    }
}
