/*
 * schedule turns a timeout's duration and deadline into an absolute timeoutAt, queues it, and
 * starts the watchdog if none is running. watch loops under AsyncTimeout.lock and sleeps on the
 * condition until the head is due. It then removes the head, marks it fired and calls its
 * timeout() after unlocking. Resetting watchdogRunning when the loop ends lets the next schedule
 * start a fresh thread.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Puts entered timeouts in AsyncTimeout.queue and runs the watchdog thread that fires them: a fired
 * timeout leaves the queue, gets state 2 and its timeout() is called. The watchdog ends after
 * AsyncTimeout.IDLE_TIMEOUT_MILLIS with nothing queued.
 */
public final class TimeoutScheduler {
    public static boolean watchdogRunning;

    /** Called with AsyncTimeout.lock held. */
    public static void schedule(AsyncTimeout timeout) {
        long now = System.nanoTime();
        long timeoutAt;
        if (timeout.timeoutNanos != 0L && timeout.hasDeadline) {
            // With both set, the earlier one wins: a 5 s duration and a deadline 3 s away fire 3 s
            // from now.
            timeoutAt = now + Math.min(timeout.timeoutNanos, timeout.deadlineNanoTime - now);
        } else if (timeout.timeoutNanos != 0L) {
            timeoutAt = now + timeout.timeoutNanos;
        } else {
            timeoutAt = timeout.deadlineNanoTime;
        }
        timeout.timeoutAt = timeoutAt;
        AsyncTimeout.queue.add(timeout);
        if (!watchdogRunning) {
            watchdogRunning = true;
            Thread watchdog = new Thread(TimeoutScheduler::watch, "Timeout watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        // A new head is earlier than the time the watchdog may be sleeping toward, so it is woken
        // to recompute its wait.
        if (AsyncTimeout.queue.first() == timeout) {
            AsyncTimeout.condition.signal();
        }
    }

    static void watch() {
        while (true) {
            AsyncTimeout expired;
            AsyncTimeout.lock.lock();
            try {
                AsyncTimeout first = AsyncTimeout.queue.first();
                if (first == null) {
                    long start = System.nanoTime();
                    AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                    // Quits only if the queue is still empty and the full idle period has passed;
                    // a signal or early wakeup loops back instead.
                    if (AsyncTimeout.queue.first() == null && System.nanoTime() - start >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                        watchdogRunning = false;
                        return;
                    }
                    continue;
                }
                long waitNanos = first.timeoutAt - System.nanoTime();
                if (waitNanos > 0L) {
                    AsyncTimeout.condition.awaitNanos(waitNanos);
                    continue;
                }
                AsyncTimeout.queue.remove(first);
                first.state = 2;
                expired = first;
            } catch (InterruptedException e) {
                watchdogRunning = false;
                return;
            } finally {
                AsyncTimeout.lock.unlock();
            }
            // Runs outside the lock, so a slow timeout() does not hold up scheduling or removal of
            // other entries.
            expired.timeout();
        }
    }
}
