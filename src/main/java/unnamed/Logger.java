/*
 * Static pass-throughs to Android's Log at warning and error level, each under the caller's tag,
 * with no instances.
 */
package unnamed;

import android.util.Log;

/** Logging with a tag. */
public final class Logger {
  private Logger() {}

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void warn(String tag, String message, Throwable error) {
    Log.w(tag, message, error);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }
}
