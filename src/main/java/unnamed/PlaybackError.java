package unnamed;

/** A playback failure: type (2 unexpected), cause and error code (1003 timeout). */
public class PlaybackError extends Exception {
  public final int type;
  public final int errorCode;

  public PlaybackError(int type, Throwable cause, int errorCode) {
    super(cause);
    this.type = type;
    this.errorCode = errorCode;
  }
}
