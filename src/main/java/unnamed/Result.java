package unnamed;

/**
 * Java view of kotlin.Result, whose inline-class helpers (box-impl, constructor-impl, ...) javac
 * can't name. A stored value is the success value itself or kotlin's kotlin.Result.Failure
 * (constructor_impl turns this class's Failure into it).
 */
public final class Result {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    /** The value to store: a Failure becomes kotlin's own, so Kotlin code reading it sees the failure. */
    public static Object constructor_impl(Object value) {
        return value instanceof Failure ? kotlin.ResultKt.createFailure(((Failure) value).exception) : value;
    }

    public Object unbox_impl() {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure || value instanceof kotlin.Result.Failure;
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        if (value instanceof Failure) return ((Failure) value).exception;
        if (value instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) value).exception;
        return null;
    }

    public static final class Failure implements java.io.Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
