package unnamed;

/** Times the frames of the current output stream: its index, stopped on flush, stop and reset. */
public final class FrameTimer {
  public int index;
  public boolean stopped;

  public void stop() {
    stopped = true;
  }

  /** A new output stream starts. */
  public void setIndex(int index) {
    this.index = index;
    stopped = false;
  }
}
