package unnamed;

/** An int range with its own step. */
public final class SteppedRange extends IntInterval {
  public SteppedRange(int first, int last, int step) {
    super(first, last, step);
  }
}
