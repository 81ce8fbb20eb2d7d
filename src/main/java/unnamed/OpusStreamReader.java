/*
 * Reads Opus packets carried in Ogg. readSample turns the OpusHead packet into the track format
 * and accepts the OpusTags packet, throwing if either tags or audio come before the head. It
 * returns false at the first audio packet. readHeader works out an audio packet's length from its
 * TOC byte and turns it into 48 kHz samples.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opus in Ogg: an "OpusHead" packet, an "OpusTags" packet, then audio at 48 kHz. */
public final class OpusStreamReader extends PacketStreamReader {
  public static final byte[] SIGNATURE = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  private static final byte[] TAGS = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  /** True when the data at its position starts with the signature; the position is kept. */
  public static boolean hasSignature(ParsableByteArray data, byte[] signature) {
    // Too few bytes left means no match, so a short packet is never read past its limit.
    if (data.bytesLeft() < signature.length) return false;
    for (int i = 0; i < signature.length; i++) {
      if (data.data[data.position + i] != signature[i]) return false;
    }
    return true;
  }

  @Override
  public long readHeader(ParsableByteArray packet) {
    // durationUs gives microseconds, so one 20 ms frame is 20000 us, and 20000 * 48000 / 1000000
    // gives 960 samples.
    return durationUs(packet.data) * 48000L / 1000000L;
  }

  @Override
  public boolean readSample(ParsableByteArray packet, long position, SetupData setupData) throws ParserException {
    if (hasSignature(packet, SIGNATURE)) {
      // The whole packet up to its limit becomes the initialization data, and byte 9 of the head
      // gives the channel count.
      byte[] header = Arrays.copyOf(packet.data, packet.limit);
      List<byte[]> init = new ArrayList<>();
      init.add(header);
      setupData.format = new TrackFormatBuilder().setSampleMimeType("audio/opus").setChannelCount(header[9] & 0xFF).setSampleRate(48000).setInitializationData(init).build();
      return true;
    }
    if (hasSignature(packet, TAGS)) {
      if (setupData.format == null) throw new ParserException("OpusTags before OpusHead");
      return true;
    }
    if (setupData.format == null) throw new ParserException("Opus audio before OpusHead");
    return false;
  }

  /** Duration of an Opus packet from its TOC byte: frames times frame length. */
  private static long durationUs(byte[] packet) {
    int toc = packet[0] & 0xFF;
    int frames;
    // The low two bits of the TOC byte pick the frame count, and code 3 reads it from the low six
    // bits of the second byte.
    switch (toc & 3) {
      case 0: frames = 1; break;
      case 1:
      case 2: frames = 2; break;
      default: frames = packet[1] & 0x3F;
    }
    // The top five bits are the config: config 1 gives 10000 << 1 = 20000 us, and config 19 gives
    // 2500 << 3 = 20000 us.
    int config = toc >> 3;
    int length = config & 3;
    if (config >= 16) length = 2500 << length;
    else if (config >= 12) length = 10000 << (length & 1);
    else if (length == 3) length = 60000;
    else length = 10000 << length;
    return (long) frames * length;
  }
}
