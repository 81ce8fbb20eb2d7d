/*
 * Throwable that carries a message and an integer code alongside it.
 */
package unnamed;

public final class ErrorWithCode extends Throwable {
    public final int code;

    public ErrorWithCode(String message, int code) {
        super(message);
        this.code = code;
    }

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Both labels share one body, so no code value changes the result.
        switch (this.code) {
            default:
            case 0:
                return this;
        }
    }
}
