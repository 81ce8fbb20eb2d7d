/*
 * Static holder for a cached reflected Method, a flag marking whether it was looked up, and
 * whether the device runs API 27 or later.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

  public static boolean initialized;
  public static Method cachedMethod;
  public static final boolean supportsApi27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
