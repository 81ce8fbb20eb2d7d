package unnamed;

import android.content.Context;
import android.view.Surface;

/** The map renderer on a GL surface (the renderer itself is the SDK's native part): it keeps the surface it draws on. */
public abstract class BaseGlRenderer {
    public final Context context;
    public final GlSurface glSurface;
    public final String localIdeographFontFamily;
    public Surface surface;

    protected BaseGlRenderer(Context context, GlSurface glSurface, String localIdeographFontFamily) {
        this.context = context;
        this.glSurface = glSurface;
        this.localIdeographFontFamily = localIdeographFontFamily;
    }

    public void onSurfaceCreated(Surface surface) {
        this.surface = surface;
    }
}
