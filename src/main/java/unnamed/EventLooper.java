package unnamed;

import android.os.SystemClock;

/** Sends analytics events to the player's listeners; each caller obtains the event time first. */
public final class EventLooper {
  public final ListenerSet listeners;

  public EventLooper(ListenerSet listeners) {
    this.listeners = listeners;
  }

  /** The time of the event about to be sent. */
  public long obtain() {
    return SystemClock.elapsedRealtime();
  }

  public void dispatch(long eventTimeMs, int flag, Object event) {
    listeners.sendEvent(flag, event);
  }
}
