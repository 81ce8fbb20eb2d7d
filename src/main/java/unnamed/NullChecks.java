/*
 * Throws a NullPointerException that carries the given message.
 */
package unnamed;

/** Null failures. */
public final class NullChecks {
  private NullChecks() {}

  public static void fail(String message) {
    throw new NullPointerException(message);
  }
}
