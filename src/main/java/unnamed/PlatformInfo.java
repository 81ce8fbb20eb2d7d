/*
 * Builds a bracketed string of the manufacturer, model and SDK level once, when the class loads,
 * for log lines.
 */
package unnamed;

import android.os.Build;

/** The device, for logs. */
public final class PlatformInfo {
  public static final String summary = "[" + Build.MANUFACTURER + ", " + Build.MODEL + ", " + Build.VERSION.SDK_INT + "]";

  private PlatformInfo() {}
}
