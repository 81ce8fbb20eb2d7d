package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle of an owner: its current state and the observers told of each event. */
public final class ComponentManager {
    public final LifecycleOwner owner;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public ComponentManager(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds the observer and brings it up to the current state with the events it missed. */
    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        LifecycleEvent[] upEvents = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
        for (LifecycleEvent event : upEvents) {
            if (currentState.compareTo(stateAfter(event)) >= 0 && observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the state that follows the event and tells every observer. */
    public void handleEvent(LifecycleEvent event) {
        currentState = stateAfter(event);
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }

    public static LifecycleState stateAfter(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            case ON_DESTROY:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(event + " has no state after it");
        }
    }
}
