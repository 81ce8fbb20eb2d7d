package unnamed;

/** Holds the handle of the player that events are sent through. */
public class PlayerHolder {
  public final PlayerHandle handle;

  public PlayerHolder(PlayerHandle handle) {
    this.handle = handle;
  }
}
