package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Loads drawables by id. */
public final class DrawableLoader {
  private DrawableLoader() {}

  /** The drawable of the target context, themed with theme (else the target's theme). */
  public static Drawable load(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
    return targetContext.getResources().getDrawable(id, theme != null ? theme : targetContext.getTheme());
  }
}
