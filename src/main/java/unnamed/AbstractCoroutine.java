/*
 * Base coroutine that is its own continuation and job: the constructor links it to the parent job,
 * start() launches a two-argument block in a way chosen by the start mode's ordinal, and
 * resumeWith() turns results into completion states that onStateCompleted routes to the
 * onCancelled or onCompleted hooks.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutine extends JobCore implements Continuation, ScopeProvider {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        attachParent(parentContext.get(JobKeys.KEY));
        this.context = parentContext.plus(this);
    }

    @Override
    public final void handleException(CoroutineFailure exception) {
        BooleanHelper.reportException(this.context, exception);
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onCompleted(Object state) {
    }

    public final void start(StartMode start, AbstractCoroutine receiver, Function2 block) {
        int ordinal = start.ordinal();
        // Ordinal 0 reaches the cancellable start at the end, 1 returns without running the block,
        // 2 and 3 are handled below, and any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return;
            }
            if (ordinal == 2) {
                // Builds the coroutine with this as its completion and resumes it with Unit
                // through the context's interceptor.
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, this)).resumeWith(Unit.INSTANCE);
                return;
            } else if (ordinal != 3) {
                throw new CoroutineFailure(0);
            } else {
                Object outcome;
                try {
                    CoroutineContext ctx = this.context;
                    // Runs the block with ThreadContextUtil entered for this context; the finally
                    // restores the saved value even if the block throws.
                    Object previous = ThreadContextUtil.enter(ctx, null);
                    try {
                        Checks.checkFunctionArity(2, block);
                        outcome = block.invoke(receiver, this);
                    } finally {
                        ThreadContextUtil.restore(ctx, previous);
                    }
                } catch (Throwable failure) {
                    // Failures wrapped in WrappedException are unwrapped, so the coroutine
                    // completes with the original throwable.
                    if (failure instanceof WrappedException) {
                        failure = ((WrappedException) failure).original;
                    }
                    resumeWith(ResultKt.createFailure(failure));
                    return;
                }
                // A suspended block will resume this continuation later, so only an immediate
                // value completes it here.
                if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    resumeWith(outcome);
                }
                return;
            }
        }
        ResultBase.startCancellable(block, receiver, this);
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void onStateCompleted(Object obj) {
        if (obj instanceof FailedState) {
            FailedState failedState = (FailedState) obj;
            onCancelled(failedState.cause, FailedState.HANDLED.get(failedState) == 1);
            return;
        }
        onCompleted(obj);
    }

    @Override
    public final CoroutineContext scopeContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = Result.exceptionOrNull_impl(result);
        Object proposed;
        if (failure != null) {
            // Failed results become a FailedState not yet marked handled; onStateCompleted later
            // reads that flag.
            proposed = new FailedState(failure, false);
        } else {
            proposed = result;
        }
        Object state = makeCompleting(proposed);
        // COMPLETING_WAITING means completion is not final yet, so afterResume is skipped.
        if (state == CompletionMarkers.COMPLETING_WAITING) {
            return;
        }
        afterResume(state);
    }
}
