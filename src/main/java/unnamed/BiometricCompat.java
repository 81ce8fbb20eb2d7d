/*
 * Passes a biometric capability query for the given authenticator mask straight to the platform
 * BiometricManager and returns its result unchanged.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

public abstract class BiometricCompat {

    public static int canAuthenticate(BiometricManager manager, int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
