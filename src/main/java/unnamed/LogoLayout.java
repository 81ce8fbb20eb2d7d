package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.TextView;

/**
 * What a map snapshot's logo and attribution are laid out with: the snapshot, the large and small
 * logos, the full and compact attribution texts and the margin (px).
 */
public final class LogoLayout {
    public Bitmap snapshot;
    public Bitmap logo;
    public Bitmap smallLogo;
    public TextView attribution;
    public TextView compactAttribution;
    public float margin;
    public boolean compact;

    /** Where the text goes: at the bottom right corner, one margin in from both edges. */
    public static PointF place(Bitmap snapshot, TextView text, float margin) {
        return new PointF(snapshot.getWidth() - text.getMeasuredWidth() - margin,
                snapshot.getHeight() - margin - text.getMeasuredHeight());
    }
}
