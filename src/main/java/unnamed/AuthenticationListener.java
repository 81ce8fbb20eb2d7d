package unnamed;

/**
 * Receives the outcome of a biometric authentication: the authenticated value, or the error.
 */
public interface AuthenticationListener {
    void onAuthenticated(Object value);

    void onAuthenticationFailed(Exception error);
}
