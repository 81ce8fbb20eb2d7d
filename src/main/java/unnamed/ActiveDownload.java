package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineRegion;

/**
 * A running download: its region, listener and cancelled flag; the time of the last progress
 * event sent and its completed count.
 */
public final class ActiveDownload {
    public final OfflineRegion region;
    public final DownloadListener listener;
    public final AtomicBoolean cancelled;
    public long lastProgressTime;
    public long lastCompleted = -1;

    public ActiveDownload(OfflineRegion region, DownloadListener listener, AtomicBoolean cancelled) {
        this.region = region;
        this.listener = listener;
        this.cancelled = cancelled;
    }
}
