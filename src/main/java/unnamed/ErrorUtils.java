package unnamed;

/** Failure raised when a buffer cannot grow further. */
public final class ErrorUtils {
  private ErrorUtils() {}

  public static void fail() {
    throw new IllegalStateException("Capacity overflow");
  }
}
