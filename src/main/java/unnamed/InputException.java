package unnamed;

/** A sample sink failure. */
public final class InputException extends Exception {
  public InputException(String message) {
    super(message);
  }
}
