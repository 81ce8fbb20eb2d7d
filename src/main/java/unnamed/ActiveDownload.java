package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineRegion;

/**
 * A running download: its region (status sets the download state), listener and cancelled flag;
 * the time of the last progress event sent and its completed count.
 */
public final class ActiveDownload {
    public final OfflineRegion status;
    public final DownloadListener listener;
    public final AtomicBoolean cancelled;
    public long lastProgressTime;
    public long lastCompleted = -1;

    public ActiveDownload(OfflineRegion region, DownloadListener listener, AtomicBoolean cancelled) {
        this.status = region;
        this.listener = listener;
        this.cancelled = cancelled;
    }
}
