package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** What a platform crypto object wraps. */
public final class CryptoAccessor {
    private CryptoAccessor() {
    }

    public static Cipher getCipher(BiometricPrompt.CryptoObject crypto) {
        return crypto.getCipher();
    }

    public static Mac getMac(BiometricPrompt.CryptoObject crypto) {
        return crypto.getMac();
    }

    public static Signature getSignature(BiometricPrompt.CryptoObject crypto) {
        return crypto.getSignature();
    }
}
