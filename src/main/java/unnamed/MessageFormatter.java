package unnamed;

/** Message text helpers. */
public final class MessageFormatter {
  private MessageFormatter() {}

  /** The prefix followed by the code. */
  public static String withPrefix(int code, String prefix) {
    return prefix + code;
  }
}
