package unnamed;

/** Seeker of an Ogg FLAC stream, through its seek table; offsets count from the first frame. */
public final class FlacSeeker implements PageSeeker {
  public final FlacStreamMetadata streamMetadata;
  public long firstFrameOffset = -1;
  public long pendingSeekGranule = -1;

  public FlacSeeker(FlacStreamMetadata streamMetadata) {
    this.streamMetadata = streamMetadata;
  }

  @Override
  public long read(ParserInput input) {
    if (pendingSeekGranule >= 0) {
      long result = -(pendingSeekGranule + 2);
      pendingSeekGranule = -1;
      return result;
    }
    return -1;
  }

  /** Seeks to the last seek point at or before the target. */
  @Override
  public void startSeek(long targetGranule) {
    long[] granules = streamMetadata.seekTable.pointSampleNumbers;
    pendingSeekGranule = granules[ArrayUtil.floorIndex(granules, targetGranule, true)];
  }

  @Override
  public SeekIndex createSeekMap() {
    Checks.checkState(firstFrameOffset != -1);
    return new SeekMapImpl(streamMetadata, firstFrameOffset, 1);
  }
}
