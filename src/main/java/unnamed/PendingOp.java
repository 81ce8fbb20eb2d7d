package unnamed;

/**
 * Operations that the playback thread finished: how many, the playback they led to, and whether
 * the position jumped (and why).
 */
public final class PendingOp {
    public final int count;
    public final boolean hasPosition;
    public final int position;
    public final Object update;

    public PendingOp(int count, boolean hasPosition, int position, PlaybackUpdate update) {
        this.count = count;
        this.hasPosition = hasPosition;
        this.position = position;
        this.update = update;
    }
}
