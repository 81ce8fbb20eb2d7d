package unnamed;

/** Carries an exception thrown inside a dispatcher; original is the exception itself. */
public final class WrappedException extends RuntimeException {
    public final Throwable original;

    public WrappedException(Throwable original) {
        super(original);
        this.original = original;
    }
}
