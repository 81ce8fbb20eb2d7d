package unnamed;

import kotlin.Result;

/**
 * Reads a kotlin.Result value as the stdlib passes it to Java: a success is the value itself, a
 * failure is a Result.Failure holding the exception.
 */
public final class ResultValues {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
