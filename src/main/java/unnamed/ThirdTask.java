package unnamed;

/** A stuck-player check of a ComponentHolder with its timeout in ms. */
public final class ThirdTask extends SecondTask {
  public ThirdTask(ComponentHolder holder, int timeoutMs) {
    super(holder, timeoutMs);
  }
}
