package unnamed;

/** A seek point: timeUs (in microseconds) and position (byte position); START is the start. */
public final class SeekPosition {
  public static final SeekPosition START = new SeekPosition(0L, 0L);

  public final long timeUs;
  public final long position;

  public SeekPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SeekPosition && ((SeekPosition) o).timeUs == timeUs && ((SeekPosition) o).position == position;
  }

  @Override
  public int hashCode() {
    return (int) (31 * timeUs + position);
  }
}
