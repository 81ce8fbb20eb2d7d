package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/**
 * Reads the identity credential that a crypto object without cipher, MAC or signature wraps
 * (API 30+); the prompt keeps no such credential, so the caller lets it go.
 */
public final class CryptoReleaser {
    private CryptoReleaser() {
    }

    @SuppressWarnings("deprecation")
    public static Object release(BiometricPrompt.CryptoObject crypto) {
        return crypto.getIdentityCredential();
    }
}
