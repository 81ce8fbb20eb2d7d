package unnamed;

import android.content.Context;

/** A source built on a context and a configuration. */
public abstract class ContextSource {
  public final Context context;
  public final SourceConfig config;

  public ContextSource(Context context, SourceConfig config) {
    this.context = context;
    this.config = config;
  }
}
