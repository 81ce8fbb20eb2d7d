package unnamed;

/** A sample sink failure. */
public final class HardwareException extends Exception {
  public HardwareException(String message) {
    super(message);
  }
}
