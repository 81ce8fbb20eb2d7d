package unnamed;

/** A seek point: time in microseconds and byte position. */
public final class SeekPoint {
  public final long timeUs;
  public final long position;

  public SeekPoint(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }
}
