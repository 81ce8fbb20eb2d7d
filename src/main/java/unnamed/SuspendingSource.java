package unnamed;

import kotlin.coroutines.Continuation;

/** A source collected by suspending; a resumed call passes its frame as the continuation. */
public interface SuspendingSource {
    Object collect(ValueCollector collector, Continuation continuation);
}
