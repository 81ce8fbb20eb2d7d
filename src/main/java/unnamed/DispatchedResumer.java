package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

/**
 * Resumes a continuation in the calling thread (this program has no dispatchers); a continuation
 * whose job was cancelled is resumed with the cancellation instead.
 */
public final class DispatchedResumer {
    public static void resumeCancellableWith(Object result, Continuation continuation) {
        JobHandle job = continuation.getContext().get(JobKeys.KEY);
        if (job instanceof JobCore && ((JobCore) job).state instanceof FailedState) {
            Throwable cause = ((FailedState) ((JobCore) job).state).cause;
            if (cause instanceof CancellationException) {
                continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                return;
            }
        }
        continuation.resumeWith(result);
    }
}
