package unnamed;

/** A sample sink failure. */
public final class StreamException extends Exception {
  public StreamException(String message) {
    super(message);
  }
}
