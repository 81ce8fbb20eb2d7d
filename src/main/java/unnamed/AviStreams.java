package unnamed;

/** The streams of an AVI file, each with its key frames. */
public final class AviStreams {
  public final ChunkReader[] streams;

  public AviStreams(ChunkReader[] streams) {
    this.streams = streams;
  }
}
