package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Starts a drawable's animation, if it has one. */
public final class DrawableAnimator {
    public static void animate(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
