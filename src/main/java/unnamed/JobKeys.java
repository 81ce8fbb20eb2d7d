package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context key under which a coroutine's job is stored. */
public final class JobKeys implements CoroutineContext.Key<JobHandle> {
    public static final JobKeys KEY = new JobKeys();
}
