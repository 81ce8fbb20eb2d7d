/*
 * Composite media source with exactly one child, to which it passes the media item, initial
 * timeline and single-window queries. Preparing it stores the transfer source, wraps a null child
 * id and prepares the child through prepareChildSource. Child timeline changes go to
 * onTimelineChanged, and period ids go through adjustMediaPeriodId, while times and window indexes
 * pass through unchanged.
 */
package unnamed;

public abstract class SingleChildSource extends ChildSourceBase {

    public final MediaSourceBase mediaSource;

    public void onPrepare() {
        prepareChild();
    }

    public final void prepareChild() {
        // A null id stands for the single child; the adjust hooks ignore the id.
        prepareChildSource(null, mediaSource);
    }

    public MediaPeriodKey adjustMediaPeriodId(MediaPeriodKey mediaPeriodId) {
        return mediaPeriodId;
    }

    public SingleChildSource(MediaSourceBase mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public final Timeline getInitialTimeline() {
        return mediaSource.getInitialTimeline();
    }

    @Override
    public final MediaEntry getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return mediaSource.isSingleWindow();
    }

    @Override
    public final void prepareSourceInternal(TransferSource transferSource) {
        this.transferSource = transferSource;
        // Set before onPrepare, which subclasses may override but which prepares the child by
        // default.
        this.childData = ArrayUtil.wrap(null);
        onPrepare();
    }

    @Override
    public void setMediaItem(MediaEntry mediaItem) {
        mediaSource.setMediaItem(mediaItem);
    }

    @Override
    public final void onChildSourceInfoChanged(
            Object id, MediaSourceBase childSource, Timeline newTimeline) {
        onTimelineChanged(newTimeline);
    }

    @Override
    public final MediaPeriodKey adjustPeriodId(Object id, MediaPeriodKey mediaPeriodId) {
        return adjustMediaPeriodId(mediaPeriodId);
    }

    @Override
    public final long adjustTimeUs(long timeUs, Object id) {
        return timeUs;
    }

    @Override
    public final int adjustWindowIndex(int windowIndex, Object id) {
        return windowIndex;
    }

    public abstract void onTimelineChanged(Timeline timeline);
}
