package unnamed;

import android.content.Context;

/** Resolves the context a player part is built with: the application context when there is one. */
public final class ContextResolver {
  private ContextResolver() {}

  public static Context resolve(Context context) {
    Context app = context.getApplicationContext();
    return app != null ? app : context;
  }
}
