/*
 * Holds either a single Component, with every player field null, or a player with the helpers
 * built around it, with delegate null. The player constructor asks the clock for a handler on the
 * player's dispatcher, then creates a poller and three timed tasks, each given this holder and its
 * own interval or timeout in milliseconds. Finally it registers a session listener on the player.
 */
package unnamed;

/**
 * Holds one Component reference, fixed at construction and exposed as delegate; or, built from a
 * player, its stuck-player checks (the first is the buffering poller).
 */
public final class ComponentHolder {
  public final Component delegate;

  public ComponentHolder(Component delegate) {
    this.delegate = delegate;
    // Java requires every final field to be assigned in each constructor, so the unused player
    // fields are set to null here.
    this.player = null; this.playerHandle = null; this.clock = null; this.period = null; this.pollHandler = null;
    this.positionPoller = null; this.secondTask = null; this.thirdTask = null; this.fourthTask = null; this.sessionListener = null;
  }

    public final PlayerCore player;
    public final PlayerHandle playerHandle;
    public final ClockSource clock;
    public final ReusablePeriod period;
    public final HandlerWrapper pollHandler;
    public final PositionPoller positionPoller;
    public final SecondTask secondTask;
    public final ThirdTask thirdTask;
    public final FourthTask fourthTask;
    public final SessionListener sessionListener;

    public ComponentHolder(PlayerCore player,
                          PlayerHandle playerHandle,
                          ClockSource clock,
                          int pollIntervalMs,
                          int secondTimeoutMs,
                          int thirdTimeoutMs,
                          int fourthTimeoutMs) {
        this.delegate = null;
        this.player = player;
        this.playerHandle = playerHandle;
        this.clock = clock;
        this.period = new ReusablePeriod();

        // The callback receives this holder, and the handler the clock returns is kept in
        // pollHandler.
        this.pollHandler = clock.createHandler(player.dispatcher, new HandlerCallback(1, this));
        this.positionPoller = new PositionPoller(this, pollIntervalMs);
        this.secondTask = new SecondTask(this, secondTimeoutMs);
        this.thirdTask = new ThirdTask(this, thirdTimeoutMs);
        this.fourthTask = new FourthTask(this, fourthTimeoutMs);

        this.sessionListener = new SessionListener(this);
        // Registration is the last step, so every field is already assigned before the player can
        // reach this holder through the listener.
        player.listeners.register(this.sessionListener);
    }
}
