package unnamed;

/**
 * Receives the outcome of a biometric authentication: the authenticated value, or the error.
 */
public interface a02 {
    void l(Object value);

    void n(Exception error);
}
