/*
 * Extracts one audio track from a paged container. It first peeks at the opening page to pick a
 * FLAC, Vorbis or Opus stream reader, then drives that reader through a state machine on each
 * read. State 0 reads header packets and sets the format and seeker, state 1 skips to the payload
 * start, state 2 seeks and emits samples, and state 3 reports end of input. init must run before
 * read. seek clears the partly read page and either resets the reader or starts a granule seek.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class ContainerExtractor implements StreamParser {
  public ParserOutput extractorOutput;
  public PacketStreamReader streamReader;
  /**
   * Set once the first read has wired the output and track into the reader, so that wiring and
   * reset happen only once.
   */
  public boolean outputReady;

  public ContainerExtractor() {}

  @Override
  public final void release() {}

  @Override
  public final boolean sniff(ParserInput input) throws EOFException {
    try {
      return detectReader(input);
    } catch (ParseFailureException err) {
      return false;
    }
  }

  @Override
  public final void init(ParserOutput output) {
    this.extractorOutput = output;
  }

  @Override
  public final void seek(long position, long timeUs) {
    final PacketStreamReader reader = this.streamReader;
    if (reader != null) {
      final PacketReader state = reader.packetReader;
      final PageHeader header = state.pageHeader;
      header.type = 0;
      header.granulePosition = 0L;
      header.serial = 0;
      header.headerSize = 0;
      header.bodySize = 0;
      // Clearing the page header and packet buffer and setting segmentIndex to -1 discards any
      // partly read page, so reading resumes on a fresh page.
      state.packet.reset(0);
      state.segmentIndex = -1;
      state.populated = false;
      // A seek to zero resets the reader, passing true only while no seek map has been published.
      if (position == 0L) {
        reader.reset(!reader.seekMapSet);
        return;
      }
      // While headers are still being read (state 0), the seek target is not applied.
      if (reader.state != 0) {
        // Converts time to granules. For example, timeUs 2000000 at a sample rate of 48000 gives
        // target granule 96000.
        final long targetGranule = timeUs * reader.sampleRate / 1000000L;
        reader.targetGranule = targetGranule;
        final PageSeeker seeker = reader.seeker;
        seeker.startSeek(targetGranule);
        reader.state = 2;
      }
    }
  }

  @Override
  public final int read(ParserInput input, PositionRef ref) throws EOFException, ParseFailureException {
    // Throws NullPointerException when init has not been called.
    this.extractorOutput.getClass();
    if (this.streamReader == null) {
      if (!detectReader(input)) {
        throw ParseFailureException.create(null, "Failed to determine bitstream type");
      }
      // Detection only peeked, so the peek position is rewound before real reads.
      input.resetPeekPosition();
    }
    if (!this.outputReady) {
      final TrackSink track = this.extractorOutput.track(0, 1);
      this.extractorOutput.endTracks();
      final PacketStreamReader reader = this.streamReader;
      reader.output = this.extractorOutput;
      reader.trackOutput = track;
      reader.reset(true);
      this.outputReady = true;
    }
    final PacketStreamReader stream = this.streamReader;
    final PacketReader packetReader = stream.packetReader;
    stream.trackOutput.getClass();
    switch (stream.state) {
      case 0:
        break;
      case 1:
        input.skipFully((int) stream.payloadStartPosition);
        stream.state = 2;
        return 0;
      case 2:
        // A non-negative result asks the caller to move the input to that byte offset (return 1).
        // A result below -1 encodes a granule g as -(g + 2), so -5 means granule 3, and -1 means
        // neither.
        final long position = stream.seeker.read(input);
        if (position >= 0L) {
          ref.position = position;
          return 1;
        }
        if (position < -1L) {
          stream.onSeekEnd(-(position + 2L));
        }
        // The seek map is published only once, and its duration is copied to the track.
        if (!stream.seekMapSet) {
          final SeekIndex seekMap = stream.seeker.createSeekMap();
          seekMap.getClass();
          stream.output.seekMap(seekMap);
          stream.trackOutput.setDuration(seekMap.durationUs());
          stream.seekMapSet = true;
        }
        // When a non-header packet was already read during header parsing (lengthOfReadPacket >
        // 0), it is used instead of reading another. Failing to read a packet ends the stream.
        if (stream.lengthOfReadPacket <= 0L && !packetReader.readPacket(input)) {
          stream.state = 3;
          return -1;
        }
        stream.lengthOfReadPacket = 0L;
        final ByteReader payload = packetReader.packet;
        // A negative count emits nothing but is still added to currentGranule below.
        final long granulesInPacket = stream.preparePayload(payload);
        if (granulesInPacket >= 0L) {
          final long currentGranule = stream.currentGranule;
          // Samples are suppressed until the packet that reaches the target, after which
          // targetGranule is -1 and every packet passes. For example, current 900 plus 200 reaches
          // target 1000, and the sample is stamped 900 * 1000000 / sampleRate.
          if (currentGranule + granulesInPacket >= stream.targetGranule) {
            final long adjustedTimeUs = currentGranule * 1000000L / stream.sampleRate;
            stream.trackOutput.sampleData(payload.limit, payload);
            stream.trackOutput.sampleMetadata(adjustedTimeUs, 1, payload.limit, 0, null);
            stream.targetGranule = -1L;
          }
        }
        stream.currentGranule += granulesInPacket;
        return 0;
      case 3:
        return -1;
      default:
        StateChecks.fail();
        return 0;
    }
    // Read header packets until the reader reports that the payload begins.
    ByteReader packet;
    // While readHeaders returns true, the packet was a header and the payload start moves past it.
    // The first false leaves payloadStartPosition at that packet's start.
    while (true) {
      final boolean read = packetReader.readPacket(input);
      packet = packetReader.packet;
      if (!read) {
        stream.state = 3;
        return -1;
      }
      final long start = stream.payloadStartPosition;
      // Records the packet's extent so that state 2 knows a packet is already buffered.
      stream.lengthOfReadPacket = input.getPosition() - start;
      if (!stream.readHeaders(packet, start, stream.setupData)) {
        break;
      }
      stream.payloadStartPosition = input.getPosition();
    }
    final TrackFormat format = stream.setupData.format;
    stream.sampleRate = format.sampleRate;
    if (!stream.formatSet) {
      stream.trackOutput.setFormat(format);
      stream.formatSet = true;
    }
    chooseSeeker: {
      // Seeker priority is the setup data's seeker first, then a fallback when the input length is
      // unknown (-1), otherwise a seeker bounded by the payload byte range.
      final FlacSeeker flacSeeker = (FlacSeeker) stream.setupData.seeker;
      if (flacSeeker != null) {
        stream.seeker = flacSeeker;
        break chooseSeeker;
      }
      if (input.getLength() == -1L) {
        stream.seeker = new FallbackSeeker(12);
        break chooseSeeker;
      }
      final PageHeader pageHeader = packetReader.pageHeader;
      final boolean lastPage = (pageHeader.type & 4) != 0;
      stream.seeker = new BoundedPageSeeker(stream, stream.payloadStartPosition, input.getLength(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, lastPage);
    }
    stream.state = 2;
    final byte[] buffer = packet.data;
    // Ensures the packet buffer has at least 65025 bytes, keeping the limit. A larger buffer whose
    // limit is below 65025 is copied into exactly 65025 bytes.
    if (buffer.length == 65025) return 0;
    final byte[] dest = Arrays.copyOf(buffer, Math.max(65025, packet.limit));
    packet.replaceData(packet.limit, dest);
    return 0;
  }

  /**
   * Peeks the first page, requires page type flag 2, then peeks at most 8 body bytes. It tests
   * FLAC, then Vorbis, then Opus, and stores the matching reader. The input is only peeked.
   */
  public final boolean detectReader(ParserInput input) throws EOFException, ParseFailureException {
    final PageHeader header = new PageHeader();
    if (!header.populate(input, true)) return false;
    if ((header.type & 2) != 2) return false;
    final int size = Math.min(header.bodySize, 8);
    final ByteReader scratch = new ByteReader(size);
    input.peekFully(scratch.data, 0, size);
    scratch.setPosition(0);
    // Needs at least 5 bytes: a 127 marker followed by a fixed 4-byte value.
    if ((scratch.bytesLeft() >= 5) && (scratch.readUnsignedByte() == 127) && (scratch.readUnsignedInt() == 1179402563L)) {
      this.streamReader = new FlacStreamReader();
      return true;
    }
    scratch.setPosition(0);
    boolean isVorbis = false;
    try {
      isVorbis = HeaderChecks.verifyHeaderType(1, scratch, true);
    } catch (ParseFailureException th) {}
    if (isVorbis) {
      this.streamReader = new VorbisStreamReader();
      return true;
    }
    scratch.setPosition(0);
    if (!OpusStreamReader.hasSignature(scratch, OpusStreamReader.SIGNATURE)) return false;
    this.streamReader = new OpusStreamReader();
    return true;
  }
}
