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
  public ms1 b(long timeUs) {
    long target = timeUs / frameDurationUs;
    int index = ArrayUtil.floorIndex(keyFrameIndices, target, true, true);
    ps1 before = point(index);
    if (keyFrameIndices[index] == target || index + 1 >= keyFrameIndices.length) return new ms1(before, before);
    return new ms1(before, point(index + 1));
  }

  private ps1 point(int index) {
    return new ps1(keyFrameIndices[index] * frameDurationUs, keyFrameOffsets[index]);
  }
}
