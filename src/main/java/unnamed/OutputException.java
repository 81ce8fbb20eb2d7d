package unnamed;

/** A sample sink failure. */
public final class OutputException extends Exception {
  public OutputException(String message) {
    super(message);
  }
}
