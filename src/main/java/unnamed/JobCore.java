package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The job of a coroutine: it completes once, with a value or a {@link FailedState}. Cancelling it
 * completes it with a CancellationException and cancels its children; a child that fails fails its
 * parent with the same exception, and a root that fails hands the exception to handleException.
 */
public abstract class JobCore implements JobHandle, CoroutineJob {
    public volatile Object state;
    public volatile boolean completed;
    public final boolean active;
    public JobCore parent;
    public final List<JobCore> children = new ArrayList<>();

    public JobCore(boolean active) {
        this.active = active;
    }

    public final void attachParent(JobHandle parent) {
        if (parent instanceof JobCore) {
            this.parent = (JobCore) parent;
            synchronized (this.parent) {
                this.parent.children.add(this);
            }
        }
    }

    /** Completes the job with proposed and returns the final state; a second completion throws. */
    public final Object makeCompleting(Object proposed) {
        List<JobCore> toCancel;
        synchronized (this) {
            if (completed) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            state = proposed;
            completed = true;
            toCancel = new ArrayList<>(children);
        }
        if (proposed instanceof FailedState) {
            Throwable cause = ((FailedState) proposed).cause;
            for (JobCore child : toCancel) {
                child.cancel(cause instanceof CancellationException ? (CancellationException) cause : null);
            }
            if (!(cause instanceof CancellationException)) {
                if (parent != null) {
                    parent.cancelWith(cause);
                } else {
                    handleException(new CoroutineFailure(cause));
                }
            }
        }
        onStateCompleted(proposed);
        runCompletionHandlers(proposed);
        return proposed;
    }

    /** Cancels the job unless it has completed; a null cause uses cancellationMessage(). */
    public final void cancel(CancellationException cause) {
        cancelWith(cause != null ? cause : new CancellationException(cancellationMessage()));
    }

    /** Completes the job with a failure of reason, unless it has completed. */
    public final void cancelWith(Throwable reason) {
        if (completed) {
            return;
        }
        try {
            makeCompleting(new FailedState(reason, false));
        } catch (IllegalStateException alreadyCompleted) {
            // Completed meanwhile by another thread: nothing left to cancel.
        }
    }

    /** Handlers to run on completion (the player helpers' invokeOnCompletion). */
    private final List<kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit>> completionHandlers = new ArrayList<>();

    @Override
    public boolean isActive() {
        return active && !completed;
    }

    @Override
    public boolean isCancelled() {
        return completed && state instanceof FailedState;
    }

    @Override
    public CancellationException cancellationException() {
        Object current = state;
        if (!(current instanceof FailedState)) return new CancellationException("Job " + this + " has not been cancelled");
        Throwable cause = ((FailedState) current).cause;
        if (cause instanceof CancellationException) return (CancellationException) cause;
        CancellationException wrapped = new CancellationException(cancellationMessage());
        wrapped.initCause(cause);
        return wrapped;
    }

    @Override
    public RegistrationHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler) {
        synchronized (this) {
            if (!completed) {
                completionHandlers.add(handler);
                return () -> {
                    synchronized (JobCore.this) {
                        completionHandlers.remove(handler);
                    }
                };
            }
        }
        if (invokeImmediately) handler.invoke(state instanceof FailedState ? ((FailedState) state).cause : null);
        return () -> { };
    }

    private void runCompletionHandlers(Object finalState) {
        List<kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit>> handlers;
        synchronized (this) {
            handlers = new ArrayList<>(completionHandlers);
            completionHandlers.clear();
        }
        Throwable cause = finalState instanceof FailedState ? ((FailedState) finalState).cause : null;
        for (kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler : handlers) handler.invoke(cause);
    }

    /** Called after the job resumed with its final state. */
    public void afterResume(Object state) {
    }

    public void handleException(CoroutineFailure exception) {
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public void onStateCompleted(Object state) {
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return JobKeys.KEY;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
