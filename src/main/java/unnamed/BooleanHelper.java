package unnamed;

/** Equality and hashing of boolean record fields. */
public final class BooleanHelper {
    public static boolean booleansEqual(boolean first, boolean second) {
        return first == second;
    }

    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }

    /** Hands a coroutine's unhandled exception to the current thread's uncaught-exception handler. */
    public static void reportException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
