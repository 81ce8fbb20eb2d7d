package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A job in a coroutine context, found under {@link JobKeys#KEY}. */
public interface JobHandle extends CoroutineContext.Element {
}
