package unnamed;

/** A player operation timed out; timeoutOperation tells which. */
public final class PlayerTimeoutException extends RuntimeException {
  public final int timeoutOperation;

  public PlayerTimeoutException(String message, int timeoutOperation) {
    super(message);
    this.timeoutOperation = timeoutOperation;
  }
}
