package unnamed;

import android.os.Build;

/** SDK level checks. */
public final class SdkChecks {
  private SdkChecks() {}

  /** True on Android 11 (API 30) and later. */
  public static boolean isRecentSdk() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }
}
