package unnamed;

/** A stuck-player check of a ComponentHolder with its timeout in ms. */
public final class FourthTask extends SecondTask {
  public FourthTask(ComponentHolder holder, int timeoutMs) {
    super(holder, timeoutMs);
  }
}
