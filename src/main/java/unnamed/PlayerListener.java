package unnamed;

/** A player listener that is also told of playback errors. */
public interface PlayerListener extends BaseListener {
  default void onPlayerError(PlaybackError error) {}
}
