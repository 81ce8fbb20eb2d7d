/*
 * start() reads the vsync duration from the default display and posts this as a frame callback.
 * Each doFrame records the frame time and, while sampling, reposts itself 500 ms later, so
 * sampledVsyncTimeNs is refreshed about twice a second. stop() clears the flag and removes any
 * pending callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/** Samples vsync times from the Choreographer and the vsync duration from the display. */
public abstract class VsyncSampler implements Choreographer.FrameCallback {
  public final Choreographer choreographer;
  public final DisplayManager displayManager;
  /**
   * This value means "not known yet"; vsyncDurationNs falls back to it when the display gives no
   * positive refresh rate.
   */
  public long sampledVsyncTimeNs = -9223372036854775807L;
  public long vsyncDurationNs = -9223372036854775807L;
  public boolean sampling;

  public VsyncSampler(Choreographer choreographer, DisplayManager displayManager) {
    this.choreographer = choreographer;
    this.displayManager = displayManager;
  }

  public void start() {
    updateVsyncDuration();
    sampling = true;
    choreographer.postFrameCallback(this);
  }

  public void stop() {
    sampling = false;
    choreographer.removeFrameCallback(this);
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    sampledVsyncTimeNs = frameTimeNanos;
    // The flag check keeps a frame that arrives after stop() from posting the callback again.
    if (sampling) choreographer.postFrameCallbackDelayed(this, 500);
  }

  public final void updateVsyncDuration() {
    Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    float refreshRate = display == null ? 0f : display.getRefreshRate();
    // Example: 60 Hz gives 1e9 / 60, truncated to 16666666 ns; a missing display or a rate of 0
    // leaves the duration unknown.
    vsyncDurationNs = refreshRate > 0 ? (long) (1e9 / refreshRate) : -9223372036854775807L;
  }
}
