package unnamed;

/** A frame sink failure, with the input format in use. */
public final class FrameSinkException extends Exception {
  public final TrackFormat format;

  public FrameSinkException(Throwable cause, TrackFormat format) {
    super(cause);
    this.format = format;
  }
}
