package unnamed;

import android.content.Context;

/** A service of the player built on a context. */
public final class ContextService {
  public final Context context;

  public ContextService(Context context) {
    this.context = context;
  }
}
