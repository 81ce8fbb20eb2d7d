/*
 * Parses FLAC carried in Ogg packets: the first packet gives the stream metadata and track format,
 * a seek table packet builds a seeker, and the first audio frame ends header reading. readHeader
 * gives each audio packet's sample count from its frame header. A full reset drops the metadata
 * and seeker so the next first packet is parsed as STREAMINFO again.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;

/** FLAC in Ogg: a 0x7F "FLAC" packet with STREAMINFO, other metadata, then frames (0xFF). */
public final class FlacStreamReader extends PacketStreamReader {
  public FlacStreamMetadata streamMetadata;
  public FlacSeeker flacSeeker;

  @Override
  public void reset(boolean full) {
    super.reset(full);
    if (full) {
      streamMetadata = null;
      flacSeeker = null;
    }
  }

  /** Samples in the frame, from the block size key of its header. */
  @Override
  public long readHeader(ParsableByteArray packet) {
    // Only audio frames, whose first byte is 0xFF, have a sample count; metadata packets give -1.
    if (packet.data[0] != (byte) 0xFF) return -1;
    // The block size key is the high nibble of the frame header's third byte.
    int key = (packet.data[2] & 0xFF) >> 4;
    // Keys 6 and 7 keep the size after the variable-length UTF-8 coded frame number, so that
    // number is read past first.
    if (key == 6 || key == 7) {
      packet.setPosition(4);
      packet.readUtf8EncodedLong();
    }
    int samples;
    // For example key 3 gives 576 << 1 = 1152 samples, key 9 gives 256 << 1 = 512, and key 0 gives
    // -1.
    if (key == 1) samples = 192;
    else if (key >= 2 && key <= 5) samples = 576 << (key - 2);
    else if (key == 6) samples = packet.readUnsignedByte() + 1;
    else if (key == 7) samples = packet.readUnsignedShort() + 1;
    else if (key >= 8) samples = 256 << (key - 8);
    else samples = -1;
    // Rewinds so the caller sees the packet from its start.
    packet.setPosition(0);
    return samples;
  }

  @Override
  public boolean readSample(ParsableByteArray packet, long position, SetupData setupData) throws ParserException {
    byte[] data = packet.data;
    if (streamMetadata == null) {
      // The first packet is taken as STREAMINFO at offset 17, and its bytes from 9 on become the
      // format's initialization data.
      streamMetadata = new FlacStreamMetadata(data, 17);
      byte[] metadata = Arrays.copyOfRange(data, 9, packet.limit);
      setupData.format = new TrackFormatBuilder().setSampleMimeType("audio/flac").setSampleRate(streamMetadata.sampleRate).setChannelCount(streamMetadata.channels).setInitializationData(Collections.singletonList(metadata)).build();
      return true;
    }
    // The low seven bits of the first byte are the metadata block type, and 3 is SEEKTABLE.
    if ((data[0] & 0x7F) == 3) {
      streamMetadata.seekTable = FlacSeekTable.read(packet);
      flacSeeker = new FlacSeeker(streamMetadata);
      return true;
    }
    // Returning false ends header reading at the first frame; the seeker is handed over only when
    // a seek table came first, with this frame's position as the base of its offsets.
    if (data[0] == (byte) 0xFF) {
      if (flacSeeker != null) {
        flacSeeker.firstFrameOffset = position;
        setupData.seeker = flacSeeker;
      }
      if (setupData.format == null) throw new ParserException("FLAC frame before STREAMINFO");
      return false;
    }
    return true;
  }
}
