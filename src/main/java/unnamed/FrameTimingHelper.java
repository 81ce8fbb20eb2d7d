/*
 * Holds the frame release controller's adjustment state and keeps the surface's frame rate in step
 * with the media. updateMediaFrameRate picks the estimator's rate once it is synced, otherwise the
 * format's rate, and updatePlaybackFrameRate hands media rate times playback speed to the surface
 * on API 30 and later. A rate of 0 clears the surface's frame rate.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

/** Release time adjustment state of the frame release controller, and the surface frame rate. */
public final class FrameTimingHelper {
  public final Context context;
  public final FixedRateEstimator frameRateEstimator = new FixedRateEstimator();
  public VsyncSampler vsyncSampler;
  public Surface surface;
  public boolean started;
  public float playbackSpeed = 1f;
  public float formatFrameRate = -1f;
  public float mediaFrameRate = -1f;
  public float surfacePlaybackFrameRate;
  public int scalingMode;
  public long frameIndex;
  /**
   * -1 means no frame has been adjusted yet; resetAdjustment puts it back.
   */
  public long lastAdjustedFrameIndex = -1;
  public long pendingLastAdjustedFrameIndex = -1;
  public long lastAdjustedReleaseTimeNs;
  public long pendingLastAdjustedReleaseTimeNs;
  public long lastAdjustedPresentationTimeUs;
  public long pendingLastPresentationTimeUs;
  public long vsyncOffsetNs;
  public long pendingVsyncOffsetNs;

  public FrameTimingHelper(Context context) {
    this.context = context;
  }

  public void resetAdjustment() {
    frameIndex = 0;
    lastAdjustedFrameIndex = -1;
    pendingLastAdjustedFrameIndex = -1;
  }

  /** Takes the estimated rate once synced, else the format's; a change updates the surface. */
  public void updateMediaFrameRate() {
    float rate = frameRateEstimator.isSynced() ? frameRateEstimator.getFrameRate() : formatFrameRate;
    // An unchanged rate, -1 included, makes no surface call.
    if (rate == mediaFrameRate) return;
    mediaFrameRate = rate;
    updatePlaybackFrameRate(false);
  }

  /** Sets the surface's frame rate to media rate times speed while started (API 30+). */
  public void updatePlaybackFrameRate(boolean forceUpdate) {
    // A scaling mode of Integer.MIN_VALUE also turns the update off.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surface == null || scalingMode == Integer.MIN_VALUE) return;
    // For example, 30 fps media at speed 2 gives 60, while a stopped helper or an unknown rate
    // gives 0.
    float rate = started && mediaFrameRate != -1f ? mediaFrameRate * playbackSpeed : 0f;
    if (!forceUpdate && rate == surfacePlaybackFrameRate) return;
    surfacePlaybackFrameRate = rate;
    setSurfaceFrameRate(rate);
  }

  public void clearSurfaceFrameRate() {
    // Nothing is done when the surface already has rate 0.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || surface == null || surfacePlaybackFrameRate == 0f) return;
    surfacePlaybackFrameRate = 0f;
    setSurfaceFrameRate(0f);
  }

  private void setSurfaceFrameRate(float rate) {
    try {
      // Compatibility is 0 (default) when clearing and 1 (fixed source) for a real rate.
      surface.setFrameRate(rate, rate == 0f ? 0 : 1);
    } catch (IllegalStateException e) {
      Logger.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
