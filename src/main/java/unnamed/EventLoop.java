package unnamed;

/** Reports a fatal error of the player: the player goes idle (state 1), its listeners get event 10. */
public final class EventLoop {
  public final PlayerCore core;

  public EventLoop(PlayerCore core) {
    this.core = core;
  }

  public void post(PlaybackError error) {
    core.playbackError = error;
    core.playbackInfo.playbackState = 1;
    core.listeners.sendEvent(10, (EventHandler) listener -> {
      if (listener instanceof PlayerListener) ((PlayerListener) listener).onPlayerError(error);
    });
  }
}
