package unnamed;

/** Told when a source's timeline is refreshed. */
public interface SourceCaller {
  void onSourceInfoRefreshed(MediaSourceBase source, Timeline timeline);
}
