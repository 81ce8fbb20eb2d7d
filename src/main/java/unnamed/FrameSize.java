package unnamed;

/** Width and height of video frames. */
public final class FrameSize {
  public final int width;
  public final int height;

  public FrameSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
