package unnamed;

/**
 * A timeline made of the timelines of its windows, in order.
 */
public abstract class TimelineImpl extends Timeline {
    public final Timeline[] windows;

    protected TimelineImpl(Timeline[] windows) {
        this.windows = windows;
    }
}
