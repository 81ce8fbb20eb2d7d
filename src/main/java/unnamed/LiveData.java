/*
 * Keeps one value with a version number and a map of observers, each wrapped with its lifecycle
 * owner. observe adds the wrapper to the owner's registry, setValue raises the version and offers
 * the value to every wrapper, and considerNotify hands it only to active wrappers that have not
 * seen that version. observe and setValue must run on the main thread.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A value that observers bound to a lifecycle get while their owner is started. */
public class LiveData {
    /**
     * A LinkedHashMap, so setValue offers the value to observers in the order they were added.
     */
    public final Map<Observer, ObserverWrapper> observers = new LinkedHashMap<>();
    public int activeCount;
    /**
     * At -1 nothing has been set yet, and considerNotify delivers nothing until the first setValue
     * makes it 0.
     */
    public int version = -1;
    public Object data;

    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    public void observe(LifecycleHost owner, Observer observer) {
        assertMainThread("observe");
        // An owner that is already destroyed gets no observer added, and nothing is thrown.
        if (owner.lifecycleRegistry.currentState == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(this, owner, observer);
        ObserverWrapper existing = observers.get(observer);
        // The same observer with the same owner is a no-op; with another owner it throws.
        if (existing != null) {
            if (!existing.isAttachedTo(owner)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        observers.put(observer, wrapper);
        owner.lifecycleRegistry.addObserver(wrapper);
    }

    public void setValue(Object value) {
        assertMainThread("setValue");
        version++;
        data = value;
        // Iterates over a copy, so an observer that changes the map in onChanged does not disturb
        // the loop.
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            considerNotify(wrapper);
        }
    }

    public void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active || version < 0) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        // For example, at version 2 a wrapper with lastVersion 2 is skipped, so each value reaches
        // an observer at most once.
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged(data);
    }
}
