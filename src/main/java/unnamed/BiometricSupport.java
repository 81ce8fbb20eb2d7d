/*
 * Reports whether PackageManager declares the Android fingerprint hardware feature on this device.
 */
package unnamed;

import android.content.pm.PackageManager;

public abstract class BiometricSupport {
	public static boolean isFingerprintSupported(PackageManager manager) {
    return manager.hasSystemFeature("android.hardware.fingerprint");
	}
}
