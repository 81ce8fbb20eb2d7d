package unnamed;

/**
 * Collects TrueHD sample metadata and passes it on in chunks of up to
 * {@value #MAX_SAMPLE_COUNT} samples.
 */
public final class TrueHdChunker {

  private static final int MAX_SAMPLE_COUNT = 16;

  public final byte[] header = new byte[10];
  public boolean synced;
  public int pendingCount;
  public long chunkTimestamp;
  public int chunkOffset;
  public int chunkSize;
  public int sampleSize;

  /**
   * Passes the metadata of the pending chunk, if any, to the given output.
   *
   * @param sampleQueue The output receiving the chunk metadata.
   * @param output The data passed along with the chunk metadata.
   */
  public final void read(TrackOutput sampleQueue, CryptoData output) {
    if (pendingCount > 0) {
      sampleQueue.sampleMetadata(chunkTimestamp, chunkOffset, chunkSize, sampleSize, output);
      pendingCount = 0;
    }
  }

  /**
   * Adds a sample to the current chunk and passes the chunk on once it is full.
   *
   * @param queue The output receiving completed chunks.
   * @param timeUs The time of the sample.
   * @param offset The value stored for the chunk's first sample.
   * @param size The size of the sample.
   * @param sampleSize The position value checked for contiguity.
   * @param output The data passed along with completed chunks.
   */
  public final void queueSample(
      TrackOutput queue, long timeUs, int offset, int size, int sampleSize,
      CryptoData output) {
    // The previous sample's position value must not exceed this sample's size plus its position
    // value, otherwise the samples are not contiguous.
    Checks.checkState("TrueHD chunk samples must be contiguous in the sample queue.",
        this.sampleSize <= size + sampleSize);
    if (synced) {
      // The first sample of a chunk fixes the chunk's timestamp and offset; later samples only add
      // their sizes.
      if (pendingCount++ == 0) {
        this.chunkTimestamp = timeUs;
        this.chunkOffset = offset;
        this.chunkSize = 0;
      }
      this.chunkSize += size;
      this.sampleSize = sampleSize;
      // A full chunk of sixteen samples is flushed at once, which resets the pending count for the
      // next chunk.
      if (this.pendingCount >= MAX_SAMPLE_COUNT) {
        read(queue, output);
      }
    }
  }

  /**
   * Peeks at the input and marks the chunker as synced once a TrueHD sync frame is found.
   *
   * @param input The input to peek data from.
   */
  public final void sniffSyncWord(ExtractorInput input) {
    if (!this.synced) {
      byte[] header = this.header;
      int sampleCount = 0;
      // Peeks ten bytes and rewinds, so sniffing leaves the read position unchanged.
      input.peekFully(header, 0, 10);
      input.resetPeekPosition();
      // Checks the sync word and derives the frame's sample count from the header.
      if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
        byte syncByte = header[7];
        if ((syncByte & 0xfe) == 186) {
          boolean altSync = (syncByte & 0xff) == 187;
          // The sample count is 40 shifted left by a three-bit field, so it ranges from 40 (field
          // 0) to 5120 (field 7); the field's byte depends on the sync variant.
          sampleCount = 40 << (header[altSync ? 9 : 8] >> 4 & 7);
        }
      }
      if (sampleCount != 0) {
        this.synced = true;
      }
    }
  }
}
