package unnamed;

/** The player was stuck (type 1: buffering) for timeoutMs. */
public final class StallEvent extends IllegalStateException {
  public final int stuckType;
  public final int timeoutMs;

  public StallEvent(int stuckType, int timeoutMs) {
    super("Player stuck " + (stuckType == 1 ? "buffering" : "in state " + stuckType) + " for " + timeoutMs + " ms");
    this.stuckType = stuckType;
    this.timeoutMs = timeoutMs;
  }
}
