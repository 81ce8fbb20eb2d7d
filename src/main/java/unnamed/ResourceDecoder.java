package unnamed;

import android.content.res.Resources;

/** Opens resources of one class by id. */
public interface ResourceDecoder {
  Class<?> getResourceClass();

  Object loadDrawable(Resources.Theme theme, Resources resources, int resId);

  void releaseDrawable(Object resource);
}
