/*
 * Static guards: a false condition throws IllegalArgumentException, fail always throws it, and a
 * null value throws NullPointerException.
 */
package unnamed;

/** Argument checks. */
public final class ArgumentChecks {
  private ArgumentChecks() {}

  public static void checkArgument(boolean expression) {
    if (!expression) throw new IllegalArgumentException();
  }

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }

  /**
   * Behaves the same as require; the message comes first in both.
   */
  public static void requireArgument(String message, boolean expression) {
    if (!expression) throw new IllegalArgumentException(message);
  }

  public static void require(String message, boolean expression) {
    if (!expression) throw new IllegalArgumentException(message);
  }

  public static void requireNotNull(String message, Object value) {
    if (value == null) throw new NullPointerException(message);
  }
}
