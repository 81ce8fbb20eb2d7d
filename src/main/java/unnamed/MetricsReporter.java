package unnamed;

import android.media.metrics.PlaybackSession;

/**
 * Reports the player's track changes and network events to the platform's playback metrics.
 */
public final class MetricsReporter {
    public final PlaybackSession metrics;

    public MetricsReporter(PlaybackSession metrics) {
        this.metrics = metrics;
    }
}
