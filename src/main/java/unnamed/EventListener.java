/*
 * Receives an EventSignal notification.
 */
package unnamed;

public interface EventListener {
  void onEvent(EventSignal signal);
}
