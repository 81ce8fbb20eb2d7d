/*
 * Tests FlowOperator in two modes chosen by its last constructor argument. In mode 0 it collects
 * the upstream again after a throw while a four-argument predicate returns true. In mode 1 it runs
 * a two-argument action before each value reaches the collector. Flaky supplies an upstream that
 * fails a set number of times, and DONE is a continuation that ignores what it receives, because
 * the tests read collect's return value directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FlowOperator retries a failing upstream while its predicate agrees, or runs an action on each value. */
@RunWith(RobolectricTestRunner.class)
public class KotlinFlowOperatorTest {
    static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { }
    };

    /** Emits "v<run>" and fails on its first two runs. */
    static final class Flaky implements UpstreamFlow {
        /**
         * Counts collections. Each run emits before it checks the count, so every failing run
         * still emits its value first.
         */
        int runs;

        @Override
        public Object collect(FlowCollector collector, Continuation continuation) {
            collector.emit("v" + runs, continuation);
            // Because of the post-increment, runs 0 and 1 throw "run 1" and "run 2", and the third
            // run returns Unit.
            if (runs++ < 2) {
                throw new IllegalStateException("run " + runs);
            }
            return Unit.INSTANCE;
        }
    }

    @Test
    public void retryRecollectsWhileThePredicateAgrees() {
        List<Object> seen = new ArrayList<>();
        FlowCollector collector = (value, continuation) -> seen.add(value) ? Unit.INSTANCE : null;
        Function4 untilSecond = (receiver, cause, attempt, continuation) -> {
            seen.add(((Throwable) cause).getMessage() + " attempt " + attempt);
            // Attempt arrives as a Long. The predicate agrees only for attempt 0, so the second
            // failure is rethrown to the caller.
            return (Long) attempt < 1;
        };
        try {
            new FlowOperator(new Flaky(), untilSecond, 0).collect(collector, DONE);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("run 2", expected.getMessage());
        }
        assertEquals(List.of("v0", "run 1 attempt 0", "v1", "run 2 attempt 1"), seen);

        Function4 always = (receiver, cause, attempt, continuation) -> true;
        seen.clear();
        // With a predicate that always agrees, the third run succeeds, and collect returns Unit
        // after all three values are seen.
        assertSame(Unit.INSTANCE, new FlowOperator(new Flaky(), always, 0).collect(collector, DONE));
        assertEquals(List.of("v0", "v1", "v2"), seen);
    }

    @Test
    public void onEachRunsTheActionBeforeEachValueGoesDownstream() {
        List<Object> seen = new ArrayList<>();
        UpstreamFlow values = (collector, continuation) -> {
            collector.emit(1, continuation);
            collector.emit(2, continuation);
            return Unit.INSTANCE;
        };
        Function2 action = (value, continuation) -> seen.add("each " + value) ? Unit.INSTANCE : null;
        // Mode 1 puts each value's action entry before the value itself.
        new FlowOperator(values, action, 1).collect((value, continuation) -> seen.add(value) ? Unit.INSTANCE : null, DONE);
        assertEquals(List.of("each 1", 1, "each 2", 2), seen);
    }
}
