package unnamed;

/** A sample sink failure. */
public final class FormatException extends Exception {
  public FormatException(String message) {
    super(message);
  }
}
