package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine that runs a block in the caller's frame and completes with its result. */
public abstract class ScopedCoroutine extends AbstractCoroutine {
    public ScopedCoroutine(CoroutineContext context) {
        super(context, true);
    }

    public final Object tryMakeCompleting(Object currentState, Object proposed) {
        return completed ? CompletionMarkers.ALREADY_COMPLETING : makeCompleting(proposed);
    }

    public final Object makeCompletingOnce(Object proposed) {
        return makeCompleting(proposed);
    }

    public final void afterCompletion(Object state) {
        afterResume(state);
    }
}
