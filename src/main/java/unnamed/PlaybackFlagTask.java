/*
 * Sets the player core's playback flag and, only when the value changes, sends event 23 carrying
 * it.
 */
package unnamed;

public final class PlaybackFlagTask implements Runnable {
  public final boolean enabled;
  public final PlayerHolder holder;

  public PlaybackFlagTask(PlayerHolder holder, boolean enabled) {

    super();
    this.holder = holder;
    this.enabled = enabled;
  }

  @Override
  public void run() {

    PlayerCore core = holder.handle.core;
    if (core.playbackFlag == enabled) {
      return;
    }

    core.playbackFlag = enabled;
    core.listeners.sendEvent(23, new PlaybackFlagEvent(enabled));
  }
}
