package unnamed;

/** Parse options: from a start time, all items or only those after it. */
public final class EncodeOptions {
  public static final EncodeOptions DEFAULT = new EncodeOptions(-9223372036854775807L, false);

  public final long startTimeUs;
  public final boolean outputAllItems;

  public EncodeOptions(long startTimeUs, boolean outputAllItems) {
    this.startTimeUs = startTimeUs;
    this.outputAllItems = outputAllItems;
  }
}
