package unnamed;

import android.content.Context;
import java.util.Map;

/** Bandwidth meter: sums network transfers and estimates the bitrate from them. */
public class TransferMeter {
  public static final BitrateDefaults defaults = new BitrateDefaults();

  public final Context context;
  public final TimeSource clock = TimeSource.DEFAULT;
  public final SlidingPercentile slidingPercentile = new SlidingPercentile(2000);
  public int streamCount;
  public long sampleStartTimeMs;
  public long sampleBytesTransferred;
  public long totalElapsedTimeMs;
  public long totalBytesTransferred;
  public long bitrateEstimate;
  public long lastReportedBitrateEstimate = Long.MIN_VALUE;

  /** Starts from the estimate for network type 0 (unknown), else the default. */
  public TransferMeter(Context context, Map<Integer, Long> initialBitrateEstimates) {
    this.context = context;
    Long initial = initialBitrateEstimates.get(0);
    bitrateEstimate = initial != null ? initial : defaults.initialBitrateEstimate;
  }

  /** Records a sample report; an empty sample with an unchanged estimate is not reported. */
  public void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) return;
    lastReportedBitrateEstimate = bitrateEstimate;
  }
}
