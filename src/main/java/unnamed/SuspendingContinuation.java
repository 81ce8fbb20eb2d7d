/*
 * Keeps the state of a suspended owner.collect call between resumptions: the label, the saved
 * result and a collector. When resumed, invokeSuspend stores the result, flags the label and calls
 * collect again with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public ValueCollector collector;
    public Object savedResult;
    public int label;
    public final SuspendingSource owner;

    public SuspendingContinuation(SuspendingSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.savedResult = object;
        // the sign bit of the label marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

}
