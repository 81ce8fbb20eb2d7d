package unnamed;

/** FLAC stream info: e sample rate, j total samples, k seek table (or null), channels. */
public final class e90 {
  public final int e;
  public final int channels;
  public final long j;
  public FlacSeekTable k;

  /** Parses the 34-byte STREAMINFO block at offset. */
  public e90(byte[] data, int offset) {
    ParsableByteArray in = new ParsableByteArray(data);
    in.setPosition(offset);
    in.skipBytes(10);
    long bits = in.readLong();
    e = (int) (bits >>> 44);
    channels = (int) ((bits >>> 41) & 7) + 1;
    j = bits & 0xFFFFFFFFFL;
  }

  /** Duration in microseconds, or unset without a total. */
  public long b() {
    return j == 0 ? -9223372036854775807L : j * 1000000L / e;
  }
}
