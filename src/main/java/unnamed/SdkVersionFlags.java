/*
 * Publishes flags, which the first static block fixes at 0. The second block, which runs after it
 * during class initialization, only queries SDK extension versions on API level R and above.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkVersionFlags {
    public static final int flags;

    static {
        flags = 0;
    }

    // the extension versions are queried but not stored
    static {
        // SdkExtensions exists from API level 30 (R), hence the guard on each query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsCompat.getExtensionVersion(Build.VERSION_CODES.R);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsCompat.getExtensionVersion(Build.VERSION_CODES.S);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsCompat.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsCompat.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }
}
