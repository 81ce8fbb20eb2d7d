package unnamed;

/** Warning log used by the player's internals. */
public final class Logging {
  private Logging() {}

  public static void warn(String tag, String message) {
    Logger.warn(tag, message);
  }
}
