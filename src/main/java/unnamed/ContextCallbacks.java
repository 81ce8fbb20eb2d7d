package unnamed;

import android.content.Context;

/** A player part built on a context; kind tells which part. */
public final class ContextCallbacks {
  public final Context context;
  public final int kind;

  public ContextCallbacks(Context context, int kind) {
    this.context = context;
    this.kind = kind;
  }
}
