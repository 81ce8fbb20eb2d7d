/*
 * Maps between playback time and byte offset using index-aligned arrays: entry i of timesUs pairs
 * with entry i of offsets. Both directions locate an index with ArrayUtil.floorIndex and read the
 * paired array at that index. The table always reports itself seekable, with data starting at the
 * first frame offset.
 */
package unnamed;

/**
 * Seek map backed by parallel arrays of seek point times and byte offsets.
 */
public final class SeekTable implements SeekMap {

  public final long[] timesUs;
  public final long[] offsets;
  public final long firstFrameOffset;
  public final long durationUs;
  public final int bitrate;

  public SeekTable(long[] timesUs, long[] offsets, long firstFrameOffset, long inputLength,
      long durationUs, int bitrate) {
    this.timesUs = timesUs;
    this.offsets = offsets;
    this.firstFrameOffset = firstFrameOffset;
    this.durationUs = durationUs;
    this.bitrate = bitrate;
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Returns the time of the seek point at or before the given byte offset.
   */
  @Override
  public long getOffset(long position) {
    int index = ArrayUtil.floorIndex(offsets, position, true);
    return timesUs[index];
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDataStart() {
    return firstFrameOffset;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    int index = ArrayUtil.floorIndex(timesUs, timeUs, true);
    long foundTimeUs = timesUs[index];
    long foundOffset = offsets[index];
    SeekPoint seekPoint = new SeekPoint(foundTimeUs, foundOffset);
    // A single point is returned on an exact or later match, or at the last entry, where index + 1
    // would run past the array. For example, with times {0, 1000, 2000} and timeUs 1500, if
    // floorIndex yields 1, then 1000 < 1500 and index 1 is not last, so the pair is (1000, 2000).
    if (foundTimeUs >= timeUs || index == timesUs.length - 1) {
      return new SeekPoints(seekPoint, seekPoint);
    } else {
      long secondTimeUs = timesUs[index + 1];
      long secondOffset = offsets[index + 1];
      SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondOffset);
      return new SeekPoints(seekPoint, secondSeekPoint);
    }
  }

}
