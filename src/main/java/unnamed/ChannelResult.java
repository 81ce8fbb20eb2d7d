package unnamed;

/** The result of a channel call; sink takes a success. */
public abstract class ChannelResult {
    public Object sink;

    public abstract void fail(Exception exception);
}
