package unnamed;

/** The audio sink that plays through an AudioTrack; n is its listener. */
public final class w8 implements AudioOutput {
  public Object n;
}
