/*
 * Base for data sources that report transfer progress to registered TransferMeter listeners. A
 * subclass calls transferInitializing with the DataSpec when a transfer opens, bytesTransferred as
 * data arrives, and transferEnded when it finishes. These store the spec in the shared dataSpec
 * field and update each listener's counters while holding that listener's lock. Listeners are
 * affected only when the source was built with isNetwork true and the spec lacks flag 8. In that
 * case they accumulate per-sample bytes and time, and feed a bits-per-second sample into a sliding
 * percentile estimate.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferSource implements TransferSource {
    public final ArrayList listeners;
    public final boolean isNetwork;
    /**
     * Grows only when a listener is added; every loop below iterates up to this count.
     */
    public int listenerCount;
    public DataSpec dataSpec;

    public BaseTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(TransferMeter listener) {
        // Throws NullPointerException for a null listener before anything is stored.
        listener.getClass();
        // A listener added twice is kept and counted once, so it is updated once per event.
        if(!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            ++this.listenerCount;
        }

    }

    public final void notifyListeners() {
        for(int i = 0; i < this.listenerCount; ++i) {
            ((TransferMeter)this.listeners.get(i)).getClass();
        }

    }

    public final void transferInitializing(DataSpec dataSpec) {
        this.dataSpec = dataSpec;

        for(int i = 0; i < this.listenerCount; ++i) {
            TransferMeter listener = (TransferMeter)this.listeners.get(i);
            boolean isNetwork = this.isNetwork;
            synchronized (listener) {
                // Only network transfers without flag 8 are metered.
                if (isNetwork && (dataSpec.flags & 8) != 8) {
                    // The first stream opened on a listener starts its sample clock; streams that
                    // overlap share one sample window.
                    if (listener.streamCount == 0) {
                        listener.clock.getClass();
                        listener.sampleStartTimeMs = SystemClock.elapsedRealtime();
                    }
                    listener.streamCount++;
                }
            }
        }

    }

    public final void bytesTransferred(int bytesTransferred) {
        // Relies on dataSpec having been set by transferInitializing; for a network source with
        // listeners, a null spec here throws on the flags check.
        DataSpec dataSpec = this.dataSpec;

        for(int i = 0; i < this.listenerCount; ++i) {
            TransferMeter listener = (TransferMeter)this.listeners.get(i);
            boolean isNetwork = this.isNetwork;
            synchronized (listener) {
                if (isNetwork && (dataSpec.flags & 8) != 8) {
                    listener.sampleBytesTransferred += bytesTransferred;
                }
            }
        }

    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;

        for(int i = 0; i < this.listenerCount; ++i) {
            TransferMeter listener = (TransferMeter)this.listeners.get(i);
            boolean isNetwork = this.isNetwork;
            synchronized (listener) {
                if (isNetwork && (dataSpec.flags & 8) != 8) {
                    // Ending requires a matching start on this listener.
                    Checks.checkState(listener.streamCount > 0);
                    listener.clock.getClass();
                    long nowMs = SystemClock.elapsedRealtime();
                    // Elapsed milliseconds since the sample began, truncated to int.
                    int sampleElapsedTimeMs = (int) (nowMs - listener.sampleStartTimeMs);
                    listener.totalElapsedTimeMs += sampleElapsedTimeMs;
                    long totalBytes = listener.totalBytesTransferred;
                    long sampleBytes = listener.sampleBytesTransferred;
                    listener.totalBytesTransferred = totalBytes + sampleBytes;
                    // When no time has elapsed, no rate sample is taken and the sample window is
                    // not restarted.
                    if (sampleElapsedTimeMs > 0) {
                        // Bits per second, weighted by the square root of the sample size.
                        listener.slidingPercentile.addSample(sampleBytes * 8000.0F / sampleElapsedTimeMs, (int) Math.sqrt(sampleBytes));
                        // The estimate is published only after 2000 ms of total time or 524288
                        // bytes in total; before that bitrateEstimate keeps its previous value.
                        if (listener.totalElapsedTimeMs >= 2000L || listener.totalBytesTransferred >= 524288L) {
                            listener.bitrateEstimate = (long) listener.slidingPercentile.getEstimate();
                        }
                        listener.notifyBandwidthSample(sampleElapsedTimeMs, listener.sampleBytesTransferred, listener.bitrateEstimate);
                        // Streams still open on this listener measure their next sample from this
                        // moment.
                        listener.sampleStartTimeMs = nowMs;
                        listener.sampleBytesTransferred = 0L;
                    }
                    listener.streamCount--;
                }
            }
        }

        this.dataSpec = null;
    }
}
