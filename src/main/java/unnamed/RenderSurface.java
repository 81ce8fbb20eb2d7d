package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** The surface view that Flutter renders into. */
public class RenderSurface extends SurfaceView {
    public RenderSurface(Context context) {
        super(context);
    }
}
