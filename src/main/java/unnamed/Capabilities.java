package unnamed;

/** Renderer capabilities packed in one int. */
public final class Capabilities {
  private Capabilities() {}

  /** Format support (low bits) with the adaptive, tunneling and hardware support flags. */
  public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
    return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
  }
}
