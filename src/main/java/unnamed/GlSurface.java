/*
 * Stores what the map's renderer sets on its GL surface: the EGL context, window surface and
 * config factories, the renderer, the redraw mode and whether the EGL context is kept on pause.
 * Each setter only replaces its field.
 */
package unnamed;

/** The map's GL surface view as its renderer configures it: the EGL factories, the renderer and how it redraws. */
public class GlSurface {
    public EglContextFactory contextFactory;
    public EglWindowSurfaceFactory windowSurfaceFactory;
    public EglConfigChooser configChooser;
    public BaseGlRenderer renderer;
    /**
     * Redraws continuously until setRenderingRefreshMode sets another mode.
     */
    public RefreshMode refreshMode = RefreshMode.CONTINUOUSLY;
    public boolean preserveEGLContextOnPause;

    public void setEGLContextFactory(EglContextFactory factory) {
        contextFactory = factory;
    }

    public void setEGLWindowSurfaceFactory(EglWindowSurfaceFactory factory) {
        windowSurfaceFactory = factory;
    }

    public void setEGLConfigChooser(EglConfigChooser chooser) {
        configChooser = chooser;
    }

    public void setRenderer(BaseGlRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderingRefreshMode(RefreshMode mode) {
        refreshMode = mode;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEGLContextOnPause = preserve;
    }
}
