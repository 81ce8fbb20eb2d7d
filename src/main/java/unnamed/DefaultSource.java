package unnamed;

import android.content.Context;

/** A source made by a source factory. */
public final class DefaultSource extends ContextSource {
  public DefaultSource(Context context, SourceConfig config) {
    super(context, config);
  }
}
