package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope: the context that coroutines started in it inherit. */
public interface ScopeProvider {
    CoroutineContext scopeContext();
}
