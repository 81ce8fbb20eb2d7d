package unnamed;

/** A seek map with bitrate and data start. */
public interface SeekMap extends SeekIndex {
  int getBitrate();

  long getDurationUs();

  /** The time at a byte position. */
  long getOffset(long position);

  boolean isSeekable();

  long getDataStart();

  SeekPoints getSeekPoints(long timeUs);

  @Override
  default long durationUs() {
    return getDurationUs();
  }
}
