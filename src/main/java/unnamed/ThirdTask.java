package unnamed;

/** A stuck-player check of a ComponentHolder with its timeout in ms. */
public final class ThirdTask {
  public final ComponentHolder holder;
  public final int timeoutMs;

  public ThirdTask(ComponentHolder holder, int timeoutMs) {
    this.holder = holder;
    this.timeoutMs = timeoutMs;
  }
}
