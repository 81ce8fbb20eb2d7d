package unnamed;

/** The playback error posted when the player is stuck. */
public final class PendingMessage extends PlaybackError {
  public PendingMessage(int type, StallEvent cause, int errorCode) {
    super(type, cause, errorCode);
  }
}
