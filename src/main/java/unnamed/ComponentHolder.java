package unnamed;

/**
 * Holds one Component reference, fixed at construction and exposed as delegate; or, built from a
 * player, its stuck-player checks (the first is the buffering poller).
 */
public final class ComponentHolder {
  public final Component delegate;

  public ComponentHolder(Component delegate) {
    this.delegate = delegate;
    this.context = null; this.source = null; this.factory = null; this.buffer = null; this.resolver = null;
    this.firstTask = null; this.secondTask = null; this.thirdTask = null; this.fourthTask = null; this.sessionListener = null;
  }

    public final PlayerCore context;
    public final PlayerHandle source;
    public final ClockSource factory;
    public final SharedBuffer buffer;
    public final Resolver resolver;
    public final PositionPoller firstTask;
    public final SecondTask secondTask;
    public final ThirdTask thirdTask;
    public final FourthTask fourthTask;
    public final SessionListener sessionListener;

    /**
     * Construction order matters here. The tasks receive this while later task fields are still
     * null, so their constructors must not read them.
     */
    public ComponentHolder(PlayerCore context,
                          PlayerHandle source,
                          ClockSource factory,
                          int ctrlSeq,
                          int m3u8Seq,
                          int keySeq,
                          int loginSeq) {
        this.delegate = null;
        this.context = context;
        this.source = source;
        this.factory = factory;
        this.buffer = new SharedBuffer();

        this.resolver = factory.create(context.dispatcher, new ResolverFunction(1, this));
        this.firstTask = new PositionPoller(this, ctrlSeq);
        this.secondTask = new SecondTask(this, m3u8Seq);
        this.thirdTask = new ThirdTask(this, keySeq);
        this.fourthTask = new FourthTask(this, loginSeq);

        this.sessionListener = new SessionListener(this);
        // The listener is registered before the constructor returns, so callbacks may reach this
        // holder right away.
        context.listeners.register(this.sessionListener);
    }
}
