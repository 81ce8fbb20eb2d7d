package unnamed;

import android.os.Build;

public abstract class SdkVersionFlags {
    /**
     * Always 0.
     */
    public static final int flags;

    static {
        flags = 0;
    }

    // the extension versions are queried but not stored
    static {
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(1000000);
        }
    }
}
