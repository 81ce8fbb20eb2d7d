package unnamed;

/** A prompt's error: the platform's error code and its message. */
public final class AuthError {
    public final int code;
    public final CharSequence message;

    public AuthError(int code, CharSequence message) {
        this.code = code;
        this.message = message;
    }
}
