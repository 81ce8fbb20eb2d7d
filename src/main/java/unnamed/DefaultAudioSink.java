package unnamed;

/** The audio sink that plays through an AudioTrack, with its listener. */
public final class DefaultAudioSink implements AudioOutput {
  public Object listener;
}
