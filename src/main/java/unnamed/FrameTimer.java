package unnamed;

/** Times the frames of the current output stream; index is that stream's number. */
public final class FrameTimer {
  public int index;
  public boolean running;

  public void start() {
    running = true;
  }

  public void stop() {
    running = false;
  }

  public void setIndex(int index) {
    this.index = index;
  }
}
