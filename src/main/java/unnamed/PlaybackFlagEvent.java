package unnamed;

/** The skip-silence flag changed to enabled. */
public final class PlaybackFlagEvent {
  public final boolean enabled;

  public PlaybackFlagEvent(boolean enabled) {
    this.enabled = enabled;
  }
}
