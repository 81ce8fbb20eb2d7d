package unnamed;

/**
 * A prompt's success: the platform crypto object it was authenticated with (or null) and the
 * type: -1 unknown, 1 device credential, 2 biometric.
 */
public final class AuthResult {
    public final Object crypto;
    public final int type;

    public AuthResult(Object crypto, int type) {
        this.crypto = crypto;
        this.type = type;
    }
}
