package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** Reads the authentication type of a platform result (API 30+). */
public final class AuthResultReader {
    private AuthResultReader() {
    }

    public static int read(BiometricPrompt.AuthenticationResult result) {
        return result.getAuthenticationType();
    }
}
