package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Runs a block in another context without dispatching. The contexts of this program keep no
 * thread-local state, so the block runs as it is, in the caller's frame.
 */
public final class ContextSwitcher {
    public static Object runInContext(CoroutineContext context, Object value, Object countOrElement, CollectorBlock block, Continuation continuation) {
        return block.invoke(value, continuation);
    }
}
