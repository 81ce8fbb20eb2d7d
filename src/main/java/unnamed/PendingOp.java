package unnamed;

/**
 * Operations that the playback thread finished: how many, the playback they led to, and whether
 * the position jumped (and why).
 */
public final class PendingOp {
    public final int count;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;
    public final Object update;

    public PendingOp(int count, boolean hasDiscontinuity, int discontinuityReason, PlaybackUpdate update) {
        this.count = count;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.update = update;
    }
}
