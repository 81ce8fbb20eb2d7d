package unnamed;

/**
 * What the player plays at one moment: the timeline, the period, the position in it (µs), the
 * generation it was made in and how far it is buffered (µs).
 */
public final class PlaybackUpdate {
    public final Timeline timeline;
    public final MediaPeriodKey period;
    public final long positionUs;
    public final long generation;
    public final long bufferedPositionUs;
    /** Player state (1 idle, 2 buffering, 3 ready, 4 ended), play-when-ready and why playback is suppressed (0 not). */
    public int playbackState = 1;
    public boolean playWhenReady;
    public int playbackSuppressionReason;

    public PlaybackUpdate(Timeline timeline, MediaPeriodKey period, long positionUs, long generation, long bufferedPositionUs) {
        this.timeline = timeline;
        this.period = period;
        this.positionUs = positionUs;
        this.generation = generation;
        this.bufferedPositionUs = bufferedPositionUs;
    }
}
