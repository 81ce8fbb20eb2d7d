package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * The layout chosen for a snapshot: the logo to draw (or none), where the attribution goes (or
 * null when it fits nowhere) and whether it is the compact text.
 */
public final class Placement {
    public final Bitmap logo;
    public final PointF attributionPosition;
    public final boolean compact;

    public Placement(Bitmap logo, PointF attributionPosition, boolean compact) {
        this.logo = logo;
        this.attributionPosition = attributionPosition;
        this.compact = compact;
    }
}
