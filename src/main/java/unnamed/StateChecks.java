package unnamed;

/** Failures for states that cannot happen. */
public final class StateChecks {
  private StateChecks() {}

  public static void fail() {
    throw new IllegalStateException();
  }

  public static void unexpectedValue() {
    throw new IllegalStateException("Unexpected value");
  }
}
