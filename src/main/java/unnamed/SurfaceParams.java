package unnamed;

/** Size of an output surface. */
public final class SurfaceParams {
  public final int width;
  public final int height;

  public SurfaceParams(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
