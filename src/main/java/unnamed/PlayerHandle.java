package unnamed;

/** A handle on the player: its core state and its error loop. */
public class PlayerHandle {
  public final PlayerCore core;
  public final EventLoop eventLoop;

  public PlayerHandle(PlayerCore core) {
    this.core = core;
    this.eventLoop = new EventLoop(core);
  }
}
