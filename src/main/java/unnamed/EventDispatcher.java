package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners of one source's events, for one period (or none). */
public final class EventDispatcher {
  public final CopyOnWriteArrayList listeners;
  public final int windowIndex;
  public final MediaPeriodKey mediaPeriodId;

  public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodKey mediaPeriodId) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.mediaPeriodId = mediaPeriodId;
  }
}
