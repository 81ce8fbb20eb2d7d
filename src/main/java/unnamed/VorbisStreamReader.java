package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vorbis in Ogg: identification (1), comment (3) and setup (5) header packets, then audio packets
 * whose sample count follows from the block sizes of their modes.
 */
public final class VorbisStreamReader extends PacketStreamReader {
  public byte[] idHeader;
  public int blockSize0;
  public int blockSize1;
  public boolean[] modeBlockFlags;
  public int modeBits;
  public int previousBlockSize;
  public boolean seenFirstAudioPacket;

  @Override
  public void reset(boolean full) {
    super.reset(full);
    if (full) {
      idHeader = null;
      modeBlockFlags = null;
    }
    previousBlockSize = 0;
    seenFirstAudioPacket = false;
  }

  @Override
  public long readHeader(ParsableByteArray packet) {
    if ((packet.data[0] & 1) == 1) return -1;
    int mode = (packet.data[0] >> 1) & (255 >>> (8 - modeBits));
    int blockSize = modeBlockFlags[mode] ? blockSize1 : blockSize0;
    int samples = seenFirstAudioPacket ? (blockSize + previousBlockSize) / 4 : 0;
    seenFirstAudioPacket = true;
    previousBlockSize = blockSize;
    return samples;
  }

  @Override
  public boolean readSample(ParsableByteArray packet, long position, SetupData setupData) throws ParserException {
    if (modeBlockFlags != null) return false;
    int type = packet.data[0] & 0xFF;
    if (!HeaderChecks.verifyHeaderType(type, packet, false)) return false;
    if (type == 1) {
      idHeader = Arrays.copyOf(packet.data, packet.limit);
      int channels = packet.data[11] & 0xFF;
      packet.setPosition(12);
      int rate = (int) packet.readLittleEndianUnsignedInt();
      int sizes = packet.data[28] & 0xFF;
      blockSize0 = 1 << (sizes & 15);
      blockSize1 = 1 << (sizes >> 4);
      sampleRate = rate;
      setupData.format = new TrackFormatBuilder().setSampleMimeType("audio/vorbis").setChannelCount(channels).setSampleRate(rate).build();
    } else if (type == 5) {
      if (idHeader == null) throw new ParserException("Vorbis setup before identification");
      readModes(Arrays.copyOf(packet.data, packet.limit));
      List<byte[]> init = new ArrayList<>();
      init.add(idHeader);
      init.add(Arrays.copyOf(packet.data, packet.limit));
      TrackFormat format = setupData.format;
      setupData.format = new TrackFormatBuilder().setSampleMimeType(format.mimeType).setChannelCount(format.channelCount).setSampleRate(format.sampleRate).setInitializationData(init).build();
    }
    return true;
  }

  /**
   * Reads the modes' block flags from the end of the setup header: after the framing bit come,
   * backwards, modes of 8-bit mapping, 16-bit transform, 16-bit window (both 0) and 1 flag bit.
   */
  private void readModes(byte[] setup) throws ParserException {
    int bit = setup.length * 8 - 1;
    while (bit >= 0 && bitAt(setup, bit) == 0) bit--;
    int start = bit - 1;
    int count = 0;
    int modeCount = 0;
    int pos = start;
    while (pos - 41 >= 8 * 7) {
      if (bits(setup, pos - 7, 8) > 63 || bits(setup, pos - 23, 16) != 0 || bits(setup, pos - 39, 16) != 0) break;
      pos -= 41;
      count++;
      if (bits(setup, pos - 5, 6) + 1 == count) modeCount = count;
    }
    if (modeCount == 0) throw new ParserException("Vorbis setup has no modes");
    modeBlockFlags = new boolean[modeCount];
    for (int i = 0; i < modeCount; i++) {
      // Mode i (counted from the end) has its flag bit at the lowest position of its 41 bits.
      modeBlockFlags[modeCount - 1 - i] = bitAt(setup, start - 41 * i - 40) == 1;
    }
    modeBits = 32 - Integer.numberOfLeadingZeros(modeCount - 1);
  }

  /** Bit n of the packet, counting bits from the low bit of byte 0 (Vorbis order). */
  private static int bitAt(byte[] data, int n) {
    return (data[n >> 3] >> (n & 7)) & 1;
  }

  /** The value of length bits starting at bit lowest (low bit first). */
  private static int bits(byte[] data, int lowest, int length) {
    int value = 0;
    for (int i = length - 1; i >= 0; i--) value = (value << 1) | bitAt(data, lowest + i);
    return value;
  }
}
