package unnamed;

/** An analytics event of one kind, sent to the player's listeners. */
public final class EventAction {
  public final int kind;

  public EventAction(int kind) {
    this.kind = kind;
  }
}
