package unnamed;

/** Told the outcome of a biometric prompt, on the executor it was given with. */
public interface AuthCallback {
    void onAuthenticationError(int errorCode, CharSequence errString);

    void onAuthenticationSucceeded(AuthResult result);

    void onAuthenticationFailed();
}
