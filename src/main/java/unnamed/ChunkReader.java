package unnamed;

/** Key frames of one AVI stream: their frame indices and byte offsets. */
public final class ChunkReader {
  public final long frameDurationUs;
  public final long[] keyFrameIndices;
  public final long[] keyFrameOffsets;

  public ChunkReader(long frameDurationUs, long[] keyFrameIndices, long[] keyFrameOffsets) {
    this.frameDurationUs = frameDurationUs;
    this.keyFrameIndices = keyFrameIndices;
    this.keyFrameOffsets = keyFrameOffsets;
  }

  /** The key frame at or before the time, and the next one unless exact or last. */
  public SeekPositions getSeekPositions(long timeUs) {
    long target = timeUs / frameDurationUs;
    int index = ArrayUtil.floorIndex(keyFrameIndices, target, true, true);
    SeekPosition before = point(index);
    if (keyFrameIndices[index] == target || index + 1 >= keyFrameIndices.length) return new SeekPositions(before, before);
    return new SeekPositions(before, point(index + 1));
  }

  private SeekPosition point(int index) {
    return new SeekPosition(keyFrameIndices[index] * frameDurationUs, keyFrameOffsets[index]);
  }
}
