/*
 * Ties a LiveData observer to an owner's lifecycle registry. The observer is active only while the
 * registry state is at least STARTED. On each lifecycle event it either removes itself from the
 * LiveData once the state is DESTROYED or reapplies its active state.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
  public final LiveData liveData;
  public final LifecycleHost owner;

  public LifecycleBoundObserver(LiveData liveData, LifecycleHost owner, Observer observer) {
    super(liveData, observer);
    this.liveData = liveData;
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
    LifecycleState currentState = owner.lifecycleRegistry.currentState;
    if (currentState == LifecycleState.DESTROYED) {
      LiveData.assertMainThread("removeObserver");
      // Removal is keyed by the wrapped observer. A wrapper that is returned is detached from the
      // registry and marked inactive; null means it was already removed.
      ObserverWrapper observer = liveData.observers.remove(this.observer);
      if (observer != null) {
        observer.detachObserver();
        observer.activeStateChanged(false);
      }
    } else {
      // Repeat while the state keeps changing during the callback.
      LifecycleState previousState = null;
      // previousState starts null, so the loop runs at least once, and it repeats only if the
      // registry state changed during activeStateChanged.
      while (previousState != currentState) {
        activeStateChanged(shouldBeActive());
        previousState = currentState;
        currentState = owner.lifecycleRegistry.currentState;
      }
    }
  }

  @Override
  public final void detachObserver() {
    this.owner.lifecycleRegistry.removeObserver(this);
  }

  @Override
  public final boolean isAttachedTo(LifecycleHost candidate) {
    return this.owner == candidate;
  }

  @Override
  public final boolean shouldBeActive() {
    // compareTo follows enum declaration order, so STARTED and every state declared after it count
    // as active.
    return this.owner.lifecycleRegistry.currentState.compareTo(LifecycleState.STARTED) >= 0;
  }
}
