package unnamed;

/** A sample sink failure. */
public final class BufferException extends Exception {
  public BufferException(String message) {
    super(message);
  }
}
