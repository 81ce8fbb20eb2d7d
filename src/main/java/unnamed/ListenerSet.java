package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The player's listeners; each event goes to all, then each is told the round ended. */
public final class ListenerSet {
  public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
  /** Flags of the events sent in the last round. */
  public EventFlags flags = new EventFlags();

  public void register(Object listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  /** Sends one event (an EventHandler is invoked on each listener) as its own round. */
  public void sendEvent(int flag, Object event) {
    flags = new EventFlags();
    flags.add(flag);
    for (Object listener : listeners) {
      if (event instanceof EventHandler) ((EventHandler) event).invoke(listener);
    }
    for (Object listener : listeners) {
      if (listener instanceof BaseListener) ((BaseListener) listener).onEvents();
    }
  }
}
