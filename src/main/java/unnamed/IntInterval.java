package unnamed;

/** Ints from first to last (inclusive) by step. */
public class IntInterval {
  public static final IntInterval EMPTY = new IntInterval(1, 0, 1);

  public final int first;
  public final int last;
  public final int step;

  public IntInterval(int first, int last, int step) {
    this.first = first;
    this.last = last;
    this.step = step;
  }
}
