package unnamed;

import android.os.SystemClock;

/** Sends analytics events, each stamped with the time it was obtained, to the player's listeners. */
public final class EventLooper {
  public final ListenerSet listeners;
  public long lastEventTimeMs;

  public EventLooper(ListenerSet listeners) {
    this.listeners = listeners;
  }

  /** The time of the event about to be sent. */
  public long obtain() {
    return SystemClock.elapsedRealtime();
  }

  public void dispatch(long eventTimeMs, int flag, Object event) {
    lastEventTimeMs = eventTimeMs;
    listeners.sendEvent(flag, event);
  }
}
