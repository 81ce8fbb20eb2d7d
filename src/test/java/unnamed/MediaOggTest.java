/*
 * Builds Ogg streams byte by byte and feeds them to ContainerExtractor, checking the formats,
 * sample times, sizes, durations and seek maps it reports. page() assembles one page from whole
 * packets, ArrayInput serves the bytes through separate read and peek cursors, and extract() calls
 * read() until it returns -1, moving both cursors whenever read() returns 1 with a new position in
 * PositionRef. Recorder acts as both the extractor's output and its single track sink, so every
 * track's data lands in the same lists. Seek tables, the AVI seek choice and the TrueHD chunker
 * are also tested directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ogg (Opus, FLAC) extraction, seek maps and the TrueHD rechunker on streams built here. */
@RunWith(RobolectricTestRunner.class)
public class MediaOggTest {
  /** An extractor input over bytes. */
  static final class ArrayInput implements ParserInput {
    final byte[] data;
    int position;
    /**
     * Peek cursor; it runs ahead of position and is pulled forward by skips so it never falls
     * behind the read cursor.
     */
    int peek;

    ArrayInput(byte[] data) {
      this.data = data;
    }

    @Override public long getPosition() { return position; }
    @Override public long getLength() { return data.length; }
    @Override public long getPeekPosition() { return peek; }
    @Override public void resetPeekPosition() { peek = position; }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
      try {
        peekFully(target, offset, length, false);
      } catch (EOFException e) {
        throw new IllegalStateException(e);
      }
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
      // On a short read with allowEndOfInput the method returns false without moving either
      // cursor.
      if (peek + length > data.length) {
        if (allowEndOfInput) return false;
        throw new EOFException();
      }
      System.arraycopy(data, peek, target, offset, length);
      peek += length;
      return true;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
      if (position + length > data.length) {
        if (allowEndOfInput) return false;
        throw new EOFException();
      }
      System.arraycopy(data, position, target, offset, length);
      // The bytes are copied first and then consumed through skipFully, so both cursors advance
      // the same way as a plain skip.
      return skipFully(length, allowEndOfInput);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws EOFException {
      if (position + length > data.length) {
        if (allowEndOfInput) return false;
        throw new EOFException();
      }
      position += length;
      peek = Math.max(peek, position);
      return true;
    }
  }

  /** Records one track. */
  static final class Recorder implements ParserOutput, TrackSink {
    TrackFormat format;
    long durationUs;
    SeekIndex seekMap;
    int tracks;
    final List<Long> times = new ArrayList<>();
    final List<Integer> sizes = new ArrayList<>();
    final List<int[]> metadata = new ArrayList<>();

    /**
     * Each call returns this same recorder, so tracks counts how many tracks the extractor
     * declared while their formats and samples share one set of fields.
     */
    @Override public TrackSink track(int id, int type) { tracks++; return this; }
    @Override public void endTracks() {}
    @Override public void seekMap(SeekIndex seekMap) { this.seekMap = seekMap; }
    @Override public void setFormat(TrackFormat format) { this.format = format; }
    @Override public void setDuration(long durationUs) { this.durationUs = durationUs; }
    /**
     * Only the length is kept; the bytes in data are not copied.
     */
    @Override public void sampleData(int length, ParsableByteArray data) { sizes.add(length); }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
      times.add(timeUs);
      metadata.add(new int[] {flags, size, offset});
    }
  }

  static byte[] bytes(int... values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
    return out;
  }

  static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) out.write(part, 0, part.length);
    return out.toByteArray();
  }

  /** An Ogg page holding whole packets. */
  static byte[] page(int type, long granule, int sequence, byte[]... packets) {
    ByteArrayOutputStream laces = new ByteArrayOutputStream();
    for (byte[] packet : packets) {
      int n = packet.length;
      // Ogg lacing: a packet is split into 255-byte laces and ends with a lace below 255, so 300
      // bytes become 255 and 45, and exactly 255 bytes become 255 and 0.
      for (; n >= 255; n -= 255) laces.write(255);
      laces.write(n);
    }
    byte[] header = new byte[27];
    System.arraycopy("OggS".getBytes(), 0, header, 0, 4);
    // Header flags per the Ogg format: 2 marks the first page of a stream and 4 the last.
    header[5] = (byte) type;
    // The granule position is written little-endian over bytes 6 to 13.
    for (int i = 0; i < 8; i++) header[6 + i] = (byte) (granule >> (8 * i));
    header[14] = 7;
    header[18] = (byte) sequence;
    // The segment count is one byte, so a page built here holds at most 255 laces.
    header[26] = (byte) laces.size();
    return concat(header, laces.toByteArray(), concat(packets));
  }

  /** Runs the extractor to the end, following its seek requests. */
  static Recorder extract(ContainerExtractor extractor, ArrayInput input) throws Exception {
    Recorder recorder = new Recorder();
    extractor.init(recorder);
    PositionRef ref = new PositionRef();
    // At most 100 reads are allowed, so an extractor that loops without ending fails the test
    // instead of hanging.
    for (int i = 0; i < 100; i++) {
      int result = extractor.read(input, ref);
      if (result == -1) return recorder;
      if (result == 1) {
        // Result 1 asks for a seek; both cursors move to the requested byte before the next read.
        input.position = (int) ref.position;
        input.peek = input.position;
      }
    }
    throw new AssertionError("extractor did not end");
  }

  static byte[] opusStream() {
    byte[] head = concat("OpusHead".getBytes(), bytes(1, 2, 0x38, 1, 0x80, 0xBB, 0, 0, 0, 0, 0));
    byte[] tags = concat("OpusTags".getBytes(), bytes(0, 0, 0, 0, 0, 0, 0, 0));
    // TOC 0x98: config 19 (20 ms CELT), one frame: 960 granules a packet.
    return concat(page(2, 0, 0, head), page(0, 0, 1, tags),
        page(0, 1920, 2, bytes(0x98, 1, 2, 3), bytes(0x98, 4, 5)), page(4, 2880, 3, bytes(0x98, 6)));
  }

  @Test
  public void opusStreamGivesOneTrackItsFormatSamplesAndDuration() throws Exception {
    ContainerExtractor extractor = new ContainerExtractor();
    ArrayInput input = new ArrayInput(opusStream());
    assertTrue(extractor.sniff(input));
    input.resetPeekPosition();
    Recorder out = extract(extractor, input);
    assertEquals(1, out.tracks);
    assertEquals("audio/opus", out.format.mimeType);
    assertEquals(48000, out.format.sampleRate);
    assertEquals(2, out.format.channelCount);
    assertEquals(List.of(0L, 20000L, 40000L), out.times);
    assertEquals(List.of(4, 3, 2), out.sizes);
    // The last page's granule 2880 at 48000 Hz is 0.06 s, which is 60000 µs.
    assertEquals(60000L, out.durationUs);
    assertEquals(60000L, out.seekMap.durationUs());
  }

  @Test
  public void sniffRejectsOtherData() throws Exception {
    assertFalse(new ContainerExtractor().sniff(new ArrayInput("RIFF0000WAVEfmt ".getBytes())));
    // An Ogg page without the first-page flag is not a stream start.
    assertFalse(new ContainerExtractor().sniff(new ArrayInput(page(0, 0, 0, "OpusHead".getBytes()))));
    try {
      // A first page whose packet matches no known codec header gets through to read(), which
      // throws.
      extract(new ContainerExtractor(), new ArrayInput(page(2, 0, 0, "Speex   ".getBytes())));
      fail();
    } catch (ParseFailureException e) {
      assertEquals("Failed to determine bitstream type", e.getMessage());
    }
  }

  static byte[] flacStream() {
    // STREAMINFO: 4096-sample blocks, 44100 Hz, 2 channels, 16 bits, 441000 samples (10 s).
    long bits = (44100L << 44) | (1L << 41) | (15L << 36) | 441000L;
    byte[] info = new byte[34];
    // Bytes 0-1 and 2-3 hold the minimum and maximum block size, 0x1000 = 4096.
    info[0] = 0x10; info[2] = 0x10;
    for (int i = 0; i < 8; i++) info[10 + i] = (byte) (bits >> (56 - 8 * i));
    // The first packet is 1 + 4 + 4 + 4 + 4 + 34 = 51 bytes, the size used for the first page in
    // the offset check below.
    byte[] first = concat(bytes(0x7F), "FLAC".getBytes(), bytes(1, 0, 0, 1), "fLaC".getBytes(), bytes(0, 0, 0, 34), info);
    // Seek table: samples 0 and 220500 at offsets 0 and 5000.
    byte[] table = concat(bytes(3, 0, 0, 36), longs(0, 0), bytes(0x10, 0), longs(220500, 5000), bytes(0x10, 0));
    // A frame with block size key 12: 4096 samples.
    byte[] frame = bytes(0xFF, 0xF8, 0xC9, 0x18, 0, 0x55);
    return concat(page(2, 0, 0, first), page(0, 0, 1, table), page(4, 4096, 2, frame));
  }

  static byte[] longs(long a, long b) {
    byte[] out = new byte[16];
    for (int i = 0; i < 8; i++) {
      out[i] = (byte) (a >> (56 - 8 * i));
      out[8 + i] = (byte) (b >> (56 - 8 * i));
    }
    return out;
  }

  @Test
  public void flacStreamUsesItsSeekTable() throws Exception {
    ContainerExtractor extractor = new ContainerExtractor();
    byte[] stream = flacStream();
    Recorder out = extract(extractor, new ArrayInput(stream));
    assertEquals("audio/flac", out.format.mimeType);
    assertEquals(44100, out.format.sampleRate);
    assertEquals(10000000L, out.durationUs);
    assertEquals(List.of(0L), out.times);
    SeekMapImpl seekMap = (SeekMapImpl) out.seekMap;
    long firstFrame = seekMap.startOffsetUs;
    // The first frame starts after the 51-byte first page and the table page, whose packet is a
    // 4-byte block header plus two 18-byte seek points, 40 bytes.
    assertEquals(page(2, 0, 0, new byte[51]).length + page(0, 0, 1, new byte[40]).length, firstFrame);
    assertTrue(seekMap.isSeekable());
    // Sample 220500 at 44100 Hz is 5 s, so this target hits the second seek point exactly and both
    // returned positions are that point.
    SeekPositions exact = seekMap.getSeekPositions(5000000L);
    assertEquals(new SeekPosition(5000000L, 5000 + firstFrame), exact.first);
    assertEquals(exact.first, exact.second);
    SeekPositions between = seekMap.getSeekPositions(1000000L);
    // A target between the points is bracketed by them, with byte offsets measured from the first
    // frame.
    assertEquals(new SeekPosition(0, firstFrame), between.first);
    assertEquals(new SeekPosition(5000000L, 5000 + firstFrame), between.second);

    // A seek ends at the table's point before the target.
    extractor.seek(firstFrame, 6000000L);
    ArrayInput input = new ArrayInput(stream);
    input.position = (int) firstFrame;
    assertEquals(0, extractor.read(input, new PositionRef()));
    // The granule is the seek point's 220500 samples plus the 4096 of the one frame that read
    // consumed.
    assertEquals(220500L + 4096L, extractor.streamReader.currentGranule);
  }

  /** Packs bits, low bit of each byte first (Vorbis order). */
  static byte[] packBits(int[] bits) {
    byte[] out = new byte[(bits.length + 7) / 8];
    // Bit i goes to byte i / 8 at bit i % 8, so modes[80] sets bit 0 of byte 10.
    for (int i = 0; i < bits.length; i++) out[i / 8] |= (byte) (bits[i] << (i % 8));
    return out;
  }

  @Test
  public void vorbisSamplesFollowTheBlockSizesOfTheirModes() throws Exception {
    byte[] id = concat(bytes(1), "vorbis".getBytes(), bytes(0, 0, 0, 0, 1, 0x44, 0xAC, 0, 0), new byte[12], bytes(0xB8, 1));
    byte[] comment = concat(bytes(3), "vorbis".getBytes(), new byte[8], bytes(1));
    // Two modes: 0 short (256), 1 long (2048); zero bits before them stand for the codebooks.
    int[] modes = new int[80 + 6 + 41 + 41 + 1];
    modes[80] = 1;
    modes[80 + 6 + 41] = 1;
    modes[modes.length - 1] = 1;
    byte[] setup = concat(bytes(5), "vorbis".getBytes(), packBits(modes));
    byte[] stream = concat(page(2, 0, 0, id), page(0, 0, 1, comment, setup),
        page(4, 1600, 2, bytes(0, 9), bytes(2, 9), bytes(2, 9)));
    Recorder out = extract(new ContainerExtractor(), new ArrayInput(stream));
    assertEquals("audio/vorbis", out.format.mimeType);
    assertEquals(44100, out.format.sampleRate);
    assertEquals(2, out.format.initializationData.size());
    // The first packet has no samples; then (256 + 2048) / 4 = 576 samples.
    assertEquals(List.of(0L, 0L, 576L * 1000000 / 44100), out.times);
  }

  @Test
  public void seekMapsGiveTheirPoints() {
    SeekTable table = new SeekTable(new long[] {0, 1000000, 2000000}, new long[] {100, 1100, 2100}, 100, 3000, 3000000, 8000);
    SeekPoints points = table.getSeekPoints(1500000);
    assertEquals(1000000, points.first.timeUs);
    assertEquals(1100, points.first.position);
    assertEquals(2100, points.second.position);
    // Past the last entry the second point stays at the last one.
    assertEquals(2000000, table.getSeekPoints(2500000).second.timeUs);
    // Byte 1500 falls after the entry at byte 1100, so its time, 1 s, is returned.
    assertEquals(1000000, table.getOffset(1500));
    assertEquals(3000000, table.durationUs());

    SeekMapImpl unseekable = new SeekMapImpl(7000000L, 300L);
    assertFalse(unseekable.isSeekable());
    assertEquals(7000000L, unseekable.getDurationUs());
    // An unseekable map always starts at time 0 at its given start byte, 300 here.
    assertEquals(new SeekPosition(0, 300), unseekable.getSeekPositions(123).first);
    assertEquals(SeekPosition.START, new SeekMapImpl(5L).getSeekPositions(0).first);

    // AVI: the stream whose key frame is earliest in the file wins.
    AviStreams avi = new AviStreams(new ChunkReader[] {
        new ChunkReader(40000, new long[] {0, 25}, new long[] {1000, 9000}),
        new ChunkReader(20000, new long[] {0, 50}, new long[] {500, 8000})});
    SeekPositions aviPoints = new SeekMapImpl(avi, 2000000L, 0).getSeekPositions(1200000);
    // Both readers put their key entry at 1 s, 25 × 40000 and 50 × 20000; the one at byte 8000
    // comes before 9000, so it is chosen.
    assertEquals(new SeekPosition(1000000, 8000), aviPoints.first);
  }

  /** Records chunk metadata. */
  static final class Chunks implements TrackOutput {
    final List<long[]> chunks = new ArrayList<>();

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
      // Each chunk is recorded as time, flags, size and offset.
      chunks.add(new long[] {timeUs, flags, size, offset});
    }
  }

  @Test
  public void trueHdSamplesAreChunkedBySixteenAndMustBeContiguous() throws Exception {
    TrueHdChunker chunker = new TrueHdChunker();
    Chunks out = new Chunks();
    chunker.queueSample(out, 0, 1, 100, 0, null);
    // Before a sync word has been seen, queued samples produce no chunk.
    assertTrue(out.chunks.isEmpty());
    ArrayInput input = new ArrayInput(bytes(0, 0, 0, 0, 0xF8, 0x72, 0x6F, 0xBA, 0x20, 0));
    chunker.sniffSyncWord(input);
    assertTrue(chunker.synced);
    for (int i = 0; i < 17; i++) chunker.queueSample(out, i * 1000L, 1, 100, 0, null);
    // The first 16 samples make one chunk at the first sample's time with their summed size, 16 ×
    // 100 = 1600; the 17th waits for more.
    assertEquals(1, out.chunks.size());
    assertEquals(0L, out.chunks.get(0)[0]);
    assertEquals(1600L, out.chunks.get(0)[2]);
    // read flushes the pending sample as its own chunk even though it is short of 16.
    chunker.read(out, null);
    assertEquals(16000L, out.chunks.get(1)[0]);
    assertEquals(100L, out.chunks.get(1)[2]);
    chunker.queueSample(out, 0, 1, 100, 500, null);
    try {
      // A second sample at offset 300 after one at 500 breaks the contiguity the chunker requires
      // within a chunk.
      chunker.queueSample(out, 0, 1, 100, 300, null);
      fail();
    } catch (IllegalStateException e) {
      assertEquals("TrueHD chunk samples must be contiguous in the sample queue.", e.getMessage());
    }
    TrueHdChunker unsynced = new TrueHdChunker();
    unsynced.sniffSyncWord(new ArrayInput(new byte[10]));
    assertFalse(unsynced.synced);
  }
}
