/*
 * Registers a display listener on the main looper before sampling starts and unregisters it on
 * stop, so changes to display 0 recompute vsyncDurationNs while sampling runs.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/** Vsync sampler that also follows refresh rate changes of the display. */
public final class VsyncSamplerApi33 extends VsyncSampler implements DisplayManager.DisplayListener {
  public VsyncSamplerApi33(Choreographer choreographer, DisplayManager displayManager) {
    super(choreographer, displayManager);
  }

  @Override
  public void start() {
    displayManager.registerDisplayListener(this, new Handler(Looper.getMainLooper()));
    super.start();
  }

  @Override
  public void stop() {
    displayManager.unregisterDisplayListener(this);
    super.stop();
  }

  @Override
  public void onDisplayAdded(int displayId) {}

  @Override
  public void onDisplayRemoved(int displayId) {}

  @Override
  public void onDisplayChanged(int displayId) {
    // Id 0 is Display.DEFAULT_DISPLAY, the only display updateVsyncDuration reads; changes to
    // other displays are ignored.
    if (displayId == 0) updateVsyncDuration();
  }
}
