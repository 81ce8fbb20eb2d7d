package unnamed;

/** Receives player messages on the playback thread. */
public interface MessageTarget {
  void handleMessage(int messageType, Object payload);
}
