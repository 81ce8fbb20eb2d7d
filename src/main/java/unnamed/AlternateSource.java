package unnamed;

import android.content.Context;

/** A source made by a source factory. */
public final class AlternateSource extends ContextSource {
  public AlternateSource(Context context, SourceConfig config) {
    super(context, config);
  }
}
