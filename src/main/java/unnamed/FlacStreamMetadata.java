package unnamed;

/** FLAC stream info: sample rate, total samples, seek table (or null), channels. */
public final class FlacStreamMetadata {
  public final int sampleRate;
  public final int channels;
  public final long totalSamples;
  public FlacSeekTable seekTable;

  /** Parses the 34-byte STREAMINFO block at offset. */
  public FlacStreamMetadata(byte[] data, int offset) {
    ParsableByteArray in = new ParsableByteArray(data);
    in.setPosition(offset);
    in.skipBytes(10);
    long bits = in.readLong();
    sampleRate = (int) (bits >>> 44);
    channels = (int) ((bits >>> 41) & 7) + 1;
    totalSamples = bits & 0xFFFFFFFFFL;
  }

  /** Duration in microseconds, or unset without a total. */
  public long getDurationUs() {
    return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / sampleRate;
  }
}
