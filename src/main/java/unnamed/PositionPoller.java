/*
 * Polls player progress while the player is in playback state 2 with playWhenReady set and no
 * suppression reason, and reports a stall when progress stops. Each call compares the period uid,
 * the window and item index, the position and the buffer-ahead amount with the last recorded
 * snapshot. A change records the new snapshot and reschedules message 1 on the owner's pollHandler
 * after intervalMs. A snapshot that has not changed for intervalMs posts a StallEvent to the
 * player's event loop. Leaving the polled state cancels message 1 and clears started, so the next
 * poll records a fresh snapshot.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionPoller {
    public final int intervalMs;
    /**
     * Holds the buffer-ahead value of the last recorded snapshot, not bufferedMs.
     */
    public long lastBufferedMs;
    public long lastPositionMs;
    public Object lastPeriodUid;
    public int lastWindowIndex;
    public int lastItemIndex;
    /**
     * elapsedRealtime at the last recorded change. Unchanged polls leave it as it is, so each
     * unchanged poll after the interval posts another stall.
     */
    public long lastUpdateTimeMs;
    public boolean started;
    public final ComponentHolder owner;

    public PositionPoller(ComponentHolder owner, int intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
    }

    public final void pollPosition() {
        ComponentHolder owner = this.owner;
        Timeline timeline;
        int windowIndex;
        int itemIndex;
        long positionMs;
        long bufferedMs;
        long elapsedRealtime;
        long bufferAheadMs;
        Object uidOfPeriod;
        if (owner.player.getPlaybackState() == 2 && owner.player.getPlayWhenReady()) {
            PlayerCore playerCore = owner.player;
            playerCore.verifyApplicationThread();
            if (playerCore.playbackInfo.playbackSuppressionReason == 0) {
                timeline = owner.player.getCurrentTimeline();
                if (timeline.isEmpty()) {
                    uidOfPeriod = null;
                } else {
                    uidOfPeriod = timeline.getUidOfPeriod(owner.player.getCurrentPeriodIndex());
                }
                windowIndex = owner.player.getCurrentWindowIndex();
                itemIndex = owner.player.getCurrentItemIndex();
                positionMs = owner.player.getCurrentPosition();
                bufferedMs = java.lang.Math.max(0L, positionMs - owner.player.getContentPositionOffset());
                owner.player.verifyApplicationThread();
                // With position 5000 and offset 1000, bufferedMs is 4000; if usToMs yields 6000
                // for the buffered position, buffer-ahead is 2000. Both values are clamped at 0.
                bufferAheadMs = java.lang.Math.max(0L, ArrayUtil.usToMs(owner.player.playbackInfo.bufferedPositionUs) - bufferedMs);
                // With a known period uid and window index -1, the period's duration is subtracted
                // from the position before the comparison.
                if (uidOfPeriod != null && windowIndex == -1) {
                    positionMs -= ArrayUtil.usToMs(timeline.getPeriodByUid(uidOfPeriod, owner.period).durationUs);
                }
                owner.clock.getClass();
                elapsedRealtime = SystemClock.elapsedRealtime();
                if (started && Objects.equals(uidOfPeriod, lastPeriodUid) && windowIndex == this.lastWindowIndex && itemIndex == this.lastItemIndex && positionMs == this.lastPositionMs && bufferAheadMs == lastBufferedMs) {
                    // nothing has changed for a whole interval
                    if (elapsedRealtime - lastUpdateTimeMs >= this.intervalMs) {
                        StallEvent stallEvent = new StallEvent(1, this.intervalMs);
                        owner.playerHandle.eventLoop.post(new PendingMessage(2, stallEvent, 1003));
                    }
                    return;
                }
                started = true;
                lastUpdateTimeMs = elapsedRealtime;
                lastPeriodUid = uidOfPeriod;
                lastWindowIndex = windowIndex;
                lastItemIndex = itemIndex;
                lastPositionMs = positionMs;
                lastBufferedMs = bufferAheadMs;
                // Any pending message 1 is removed before the next poll is queued intervalMs
                // ahead.
                owner.pollHandler.removeMessages(1);
                owner.pollHandler.handler.sendEmptyMessageDelayed(1, this.intervalMs);
                return;
            }
        }
        if (this.started) {
            owner.pollHandler.removeMessages(1);
        }
        started = false;
    }
}
