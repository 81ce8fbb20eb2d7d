package unnamed;

/** Receives load events. */
public interface EventReceiver {
  void onEvent(int windowIndex, EventInfo info, EventData data);
}
