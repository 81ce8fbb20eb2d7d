package unnamed;

/**
 * Stream reader of an Ogg track: reads the header packets into SetupData (state 0), skips to the
 * payload (1), reads samples (2), ended (3). Granules are samples at sampleRate.
 */
public abstract class PacketStreamReader extends StreamExtractor {
  public final PacketReader packetReader = buffer;
  public ParserOutput output;
  public TrackSink trackOutput;
  public PageSeeker seeker;
  public SetupData setupData;
  public int state;
  public long sampleRate;
  public long targetGranule;
  public long currentGranule;
  public long payloadStartPosition;
  public long lengthOfReadPacket;
  public boolean formatSet;
  public boolean seekMapSet;

  /** Resets as the stream extractor does, and takes its state over. */
  @Override
  public void reset(boolean full) {
    super.reset(full);
    setupData = sampleHolder;
    payloadStartPosition = startPosition;
    state = readState;
    targetGranule = pendingSeekUs;
    currentGranule = timeUs;
    if (full) lengthOfReadPacket = 0;
  }

  public void onSeekEnd(long currentGranule) {
    this.currentGranule = currentGranule;
  }

  /** Samples in an audio packet, or -1 for another packet. */
  public final long preparePayload(ByteReader packet) {
    return readHeader(packet);
  }

  /** Reads a header packet into setupData; false once the first audio packet is reached. */
  public final boolean readHeaders(ByteReader packet, long position, SetupData setupData) throws ParseFailureException {
    return readSample(packet, position, setupData);
  }

  public long granuleToTimeUs(long granule) {
    return granule * 1000000L / sampleRate;
  }
}
