package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Installs a context's thread-local elements around a call and restores them after. No element of
 * this program keeps thread-local state, so there is nothing to install and nothing to restore.
 */
public final class ThreadContextUtil {
    public static Object enter(CoroutineContext context, Object countOrElement) {
        return null;
    }

    public static void restore(CoroutineContext context, Object previous) {
    }
}
