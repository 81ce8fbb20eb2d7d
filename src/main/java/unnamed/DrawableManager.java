/*
 * Gives one shared instance that loads drawables through the context passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for a context, themed. */
public final class DrawableManager {
    public static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        // Context.getDrawable styles the drawable with that context's current theme.
        return context.getDrawable(id);
    }
}
