package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Vsync sampler that reads the refresh rate once, at start. */
public final class LegacyVsyncSampler extends VsyncSampler {
  public LegacyVsyncSampler(Choreographer choreographer, DisplayManager displayManager) {
    super(choreographer, displayManager);
  }
}
