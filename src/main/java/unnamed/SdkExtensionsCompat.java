package unnamed;

import android.os.ext.SdkExtensions;

/** The platform's SDK extension levels (API 30 and later). */
public final class SdkExtensionsCompat {
    private SdkExtensionsCompat() {
    }

    public static int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
