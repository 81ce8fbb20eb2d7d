package unnamed;

import android.net.Uri;

/** Describes one transfer: its uri and flags (flag 8: do not meter). */
public final class DataSpec {
  public final Uri uri;
  public final int flags;

  public DataSpec(Uri uri, int flags) {
    this.uri = uri;
    this.flags = flags;
  }
}
