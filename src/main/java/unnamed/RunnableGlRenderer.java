/*
 * Configures the given GL surface with its own EGL context, window-surface and config factories.
 * It renders only when dirty and keeps the context across pauses. It also runs a callback on every
 * surface creation, before the base renderer's handling.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

public final class RunnableGlRenderer extends BaseGlRenderer {
  public final Runnable readyCallback;

  public RunnableGlRenderer(
      Context context,
      GlSurface surface,
      String shader,
      Runnable callback) {
    super(context, surface, shader);
    this.readyCallback = callback;
    surface.setEGLContextFactory(new EglContextFactory());
    surface.setEGLWindowSurfaceFactory(new EglWindowSurfaceFactory());
    surface.setEGLConfigChooser(new EglConfigChooser(false));
    surface.setRenderer(this);
    surface.setRenderingRefreshMode(RefreshMode.WHEN_DIRTY);
    surface.setPreserveEGLContextOnPause(true);
  }

  @Override
  public final void onSurfaceCreated(Surface surface) {
    // The callback runs before super, so it happens before the base class handles the new surface.
    this.readyCallback.run();
    super.onSurfaceCreated(surface);
  }
}
