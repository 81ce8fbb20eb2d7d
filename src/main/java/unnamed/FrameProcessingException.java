package unnamed;

/** Failure while processing a frame. */
public class FrameProcessingException extends Exception {
  public FrameProcessingException(String message) {
    super(message);
  }
}
