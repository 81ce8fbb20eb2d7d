/*
 * Loads a drawable resource, either through DrawableLoader or at a requested density, and turns a
 * Bitmap, a BitmapDrawable or any other drawable into a Bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Decodes resources to bitmaps. */
public final class BitmapDecoder {
  private BitmapDecoder() {}

  /** The resource's drawable; density (dpi) picks the variant when given. */
  public static Drawable decode(Context context, int resId, Integer density) {
    if (density == null) return DrawableLoader.load(context, context, resId, null);
    // With a density given, the resources pick the variant for that dpi, themed with the context's
    // theme.
    return context.getResources().getDrawableForDensity(resId, density, context.getTheme());
  }

  public static Bitmap toBitmap(Object drawable) {
    if (drawable instanceof Bitmap) return (Bitmap) drawable;
    if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
    Drawable d = (Drawable) drawable;
    // Drawables without an intrinsic size report -1, so each side is raised to at least 1 pixel
    // before the drawable is rendered into a new ARGB_8888 bitmap.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The bounds must cover the canvas, otherwise the drawable would paint at whatever bounds it
    // already had.
    d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    d.draw(canvas);
    return bitmap;
  }
}
