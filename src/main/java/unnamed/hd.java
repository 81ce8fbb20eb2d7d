package unnamed;

/** The streams of an AVI file, each with its key frames (i). */
public final class hd {
  public final ChunkReader[] i;

  public hd(ChunkReader[] streams) {
    this.i = streams;
  }
}
