/*
 * Drives the coroutine building blocks directly from the test thread. It covers AbstractCoroutine
 * completion, failure, cancellation, parent-child links and start modes; SuspendingContinuation
 * re-entering its source; and the emit paths of TransformCollector and StateEmitter. Recording and
 * Sink turn callbacks and resumptions into plain values so each test compares one list. Tests that
 * expect a reported failure install a collecting uncaught-exception handler and restore the
 * previous one in finally, so the handler never outlives the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coroutine pieces resume, fail and cancel. */
@RunWith(RobolectricTestRunner.class)
public class KotlinCoroutinesTest {
    /** Records how the coroutine ended. */
    static final class Recording extends AbstractCoroutine {
        /**
         * Filled in callback order. A coroutine that ends exactly once adds exactly one entry.
         */
        final List<Object> events = new ArrayList<>();

        Recording(CoroutineContext parent) {
            super(parent, true);
        }

        @Override
        public void onCompleted(Object value) {
            events.add("completed " + value);
        }

        @Override
        public void onCancelled(Throwable cause, boolean handled) {
            // Only the cause's message is kept, because that is what the assertions compare.
            events.add("cancelled " + cause.getMessage());
        }
    }

    /** Collects what a continuation is resumed with. */
    static final class Sink implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // A failed result is reduced to its exception's message, and a successful value is
            // stored unchanged.
            results.add(Result.exceptionOrNull_impl(result) != null ? Result.exceptionOrNull_impl(result).getMessage() : result);
        }
    }

    @Test
    public void coroutineResumesWithItsValueOrFails() {
        Recording ok = new Recording(EmptyCoroutineContext.INSTANCE);
        ok.resumeWith("v");
        assertEquals(List.of("completed v"), ok.events);

        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> reported.add(error));
        try {
            Recording failed = new Recording(EmptyCoroutineContext.INSTANCE);
            // createFailure wraps the exception as a failed result, which cancels the coroutine
            // instead of completing it.
            failed.resumeWith(ResultKt.createFailure(new IllegalStateException("boom")));
            assertEquals(List.of("cancelled boom"), failed.events);
            // A failed root coroutine reports its exception.
            assertEquals("boom", reported.get(0).getCause().getMessage());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void startRunsTheBlockByMode() {
        // This block is passed only to the LAZY start, which is expected not to run it, so its
        // result is never seen.
        Function2 block = (receiver, continuation) -> "ran on " + receiver;
        Recording undispatched = new Recording(EmptyCoroutineContext.INSTANCE);
        // UNDISPATCHED and DEFAULT both finish inside the start call here, which is why the events
        // are checked immediately after.
        undispatched.start(StartMode.UNDISPATCHED, undispatched, (r, c) -> "here");
        assertEquals(List.of("completed here"), undispatched.events);

        Recording dispatched = new Recording(EmptyCoroutineContext.INSTANCE);
        dispatched.start(StartMode.DEFAULT, dispatched, (r, c) -> "there");
        assertEquals(List.of("completed there"), dispatched.events);

        Recording lazy = new Recording(EmptyCoroutineContext.INSTANCE);
        // LAZY defers the block, so nothing is recorded.
        lazy.start(StartMode.LAZY, lazy, block);
        assertTrue(lazy.events.isEmpty());

        Recording throwing = new Recording(EmptyCoroutineContext.INSTANCE);
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        // A silent handler keeps the reported failure out of the test output.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> { });
        try {
            throwing.start(StartMode.UNDISPATCHED, throwing, (r, c) -> {
                // The recorded message is "bad", the wrapped exception's own message.
                throw new WrappedException(new IllegalArgumentException("bad"));
            });
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(List.of("cancelled bad"), throwing.events);
    }

    @Test
    public void cancellingAParentCancelsItsChildAndAFailedChildCancelsItsParent() {
        Recording parent = new Recording(EmptyCoroutineContext.INSTANCE);
        Recording child = new Recording(parent.getContext());
        // A context taken from the parent makes the new coroutine the parent's child.
        assertSame(parent, child.parent);
        // A null cause produces a default cause whose message names the class. The child is
        // cancelled with that same message.
        parent.cancel(null);
        assertEquals(List.of("cancelled Recording was cancelled"), parent.events);
        assertEquals(List.of("cancelled Recording was cancelled"), child.events);

        Recording parent2 = new Recording(EmptyCoroutineContext.INSTANCE);
        Recording child2 = new Recording(parent2.getContext());
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> reported.add(error));
        try {
            // The child's failure cancels the parent with the child's own exception.
            child2.resumeWith(ResultKt.createFailure(new IllegalStateException("child failed")));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(List.of("cancelled child failed"), parent2.events);
        // Only the root reports the failure, once.
        assertEquals(1, reported.size());
        // A completed coroutine ignores a later cancel.
        child2.cancel(new CancellationException("late"));
        assertEquals(1, child2.events.size());
    }

    @Test
    public void suspendingContinuationReentersItsSourceWithTheResult() {
        // The source reads the result stored on the frame, rethrows it if it is a failure, and
        // reports whether the sign bit of label is set.
        SuspendingSource source = (collector, continuation) -> {
            SuspendingContinuation frame = (SuspendingContinuation) continuation;
            ResultKt.throwOnFailure(frame.savedResult);
            return frame.savedResult + " collected, resumed " + ((frame.label & Integer.MIN_VALUE) != 0);
        };
        Sink sink = new Sink();
        // resumeWith stores the result and re-enters the source with the sign bit of label set, as
        // the "resumed true" text shows. A failure reaches the sink as its message.
        new SuspendingContinuation(source, sink).resumeWith("value");
        new SuspendingContinuation(source, sink).resumeWith(ResultKt.createFailure(new IllegalStateException("upstream")));
        assertEquals(List.of("value collected, resumed true", "upstream"), sink.results);
    }

    @Test
    public void collectorsRunTheirActionThenHandTheValueDownstream() {
        List<Object> seen = new ArrayList<>();
        // Both lambdas return Unit because List.add returns true.
        FlowCollector downstream = (value, continuation) -> seen.add("down " + value) ? Unit.INSTANCE : null;
        Function2 action = (value, continuation) -> seen.add("action " + value) ? Unit.INSTANCE : null;
        Sink sink = new Sink();
        // Mode 0 runs the action before passing the value downstream, which gives "action a" and
        // then "down a".
        assertSame(Unit.INSTANCE, new TransformCollector(0, downstream, action).emit("a", sink));

        // A minimal context whose fold calls the operation once, with a null element. The
        // emitter's count is expected to come out as 1.
        CoroutineContext context = new CoroutineContext() {
            @Override public CoroutineContext plus(CoroutineContext other) { return other; }
            @Override public CoroutineContext minusKey(CoroutineContext.Key key) { return this; }
            @Override public Object fold(Object initial, Function2 operation) { return operation.invoke(initial, null); }
            @Override public CoroutineContext.Element get(CoroutineContext.Key key) { return null; }
        };
        StateEmitter emitter = new StateEmitter(downstream, context);
        assertEquals(1, emitter.countOrElement);
        // StateEmitter passes "b" straight downstream without any action.
        assertSame(Unit.INSTANCE, emitter.emit("b", sink));
        assertEquals(List.of("action a", "down a", "down b"), seen);
    }
}
