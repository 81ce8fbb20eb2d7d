package unnamed;

/** A stuck-player check of a ComponentHolder with its timeout in ms. */
public class SecondTask {
  public final ComponentHolder holder;
  public final int timeoutMs;

  public SecondTask(ComponentHolder holder, int timeoutMs) {
    this.holder = holder;
    this.timeoutMs = timeoutMs;
  }
}
