/*
 * Checked exception for media data, with a flag that tells malformed content apart from
 * unsupported content; the two factories set that flag.
 */
package unnamed;

/** Media data that is malformed or not supported. */
public final class MediaParseException extends Exception {
  public final boolean contentIsMalformed;

  public MediaParseException(String message, Throwable cause, boolean contentIsMalformed) {
    super(message, cause);
    this.contentIsMalformed = contentIsMalformed;
  }

  /**
   * The cause comes before the message here, the reverse of the constructor's order.
   */
  public static MediaParseException malformed(Throwable cause, String message) {
    return new MediaParseException(message, cause, true);
  }

  /**
   * Carries no cause.
   */
  public static MediaParseException unsupported(String message) {
    return new MediaParseException(message, null, false);
  }
}
