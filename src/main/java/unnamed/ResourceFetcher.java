package unnamed;

import android.content.Context;

/** Loads a resource id through a loader: a ResourceLoader's drawable, or the raw file descriptor. */
public final class ResourceFetcher implements Fetcher {
  public final Context context;
  public final Object loader;

  public ResourceFetcher(Context context, Object loader) {
    this.context = context;
    this.loader = loader;
  }

  @Override
  public Object loadData(int resId) {
    if (loader instanceof ResourceLoader) {
      return ((ResourceLoader) loader).loadDrawable(context.getTheme(), context.getResources(), resId);
    }
    return context.getResources().openRawResourceFd(resId);
  }
}
