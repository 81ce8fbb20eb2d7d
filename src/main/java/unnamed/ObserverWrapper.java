package unnamed;

/** An observer of a LiveData with its active state and the version of the last value it got. */
public abstract class ObserverWrapper {
    public final LiveData liveData;
    public final Observer observer;
    public boolean active;
    public int lastVersion = -1;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleHost owner) {
        return false;
    }

    public void detachObserver() {
    }

    /** On becoming active the observer gets the latest value it has not seen. */
    public void activeStateChanged(boolean newActive) {
        if (newActive == active) {
            return;
        }
        active = newActive;
        liveData.activeCount += active ? 1 : -1;
        if (active) {
            liveData.considerNotify(this);
        }
    }
}
