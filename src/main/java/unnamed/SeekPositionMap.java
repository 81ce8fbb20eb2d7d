package unnamed;

/** A seek map: isSeekable, the seek points for a time, and the duration. */
public interface SeekPositionMap extends SeekIndex {
  boolean isSeekable();

  SeekPositions getSeekPositions(long timeUs);

  long getDurationUs();

  @Override
  default long durationUs() {
    return getDurationUs();
  }
}
