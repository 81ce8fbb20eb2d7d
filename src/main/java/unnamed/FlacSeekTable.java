package unnamed;

/** A FLAC seek table: sample numbers and their byte offsets from the first frame. */
public final class FlacSeekTable {
  public final long[] pointSampleNumbers;
  public final long[] pointOffsets;

  public FlacSeekTable(long[] sampleNumbers, long[] offsets) {
    this.pointSampleNumbers = sampleNumbers;
    this.pointOffsets = offsets;
  }

  /** Reads a SEEKTABLE metadata block (4-byte header, then 18-byte points) from its position. */
  public static FlacSeekTable read(ParsableByteArray data) {
    data.skipBytes(1);
    int length = data.readUnsignedInt24();
    int count = length / 18;
    long[] samples = new long[count];
    long[] offsets = new long[count];
    int n = 0;
    for (int i = 0; i < count; i++) {
      long sample = data.readLong();
      long offset = data.readLong();
      data.skipBytes(2);
      // A placeholder point (all ones) ends the table.
      if (sample == -1L) break;
      samples[n] = sample;
      offsets[n++] = offset;
    }
    return new FlacSeekTable(java.util.Arrays.copyOf(samples, n), java.util.Arrays.copyOf(offsets, n));
  }
}
