package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Puts entered timeouts in Segment.queue and runs the watchdog thread that fires them: a fired
 * timeout leaves the queue, gets state 2 and its timeout() is called. The watchdog ends after
 * Segment.IDLE_TIMEOUT_MILLIS with nothing queued.
 */
public final class TimeoutScheduler {
    public static boolean watchdogRunning;

    /** Called with Segment.lock held. */
    public static void schedule(Segment segment) {
        long now = System.nanoTime();
        long timeoutAt;
        if (segment.timeoutNanos != 0L && segment.hasDeadline) {
            timeoutAt = now + Math.min(segment.timeoutNanos, segment.deadlineNanoTime - now);
        } else if (segment.timeoutNanos != 0L) {
            timeoutAt = now + segment.timeoutNanos;
        } else {
            timeoutAt = segment.deadlineNanoTime;
        }
        segment.idleSince = timeoutAt;
        Segment.queue.add(segment);
        if (!watchdogRunning) {
            watchdogRunning = true;
            Thread watchdog = new Thread(TimeoutScheduler::watch, "Timeout watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        if (Segment.queue.first() == segment) {
            Segment.condition.signal();
        }
    }

    static void watch() {
        while (true) {
            Segment expired;
            Segment.lock.lock();
            try {
                Segment first = Segment.queue.first();
                if (first == null) {
                    long start = System.nanoTime();
                    Segment.condition.await(Segment.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                    if (Segment.queue.first() == null && System.nanoTime() - start >= Segment.IDLE_TIMEOUT_NANOS) {
                        watchdogRunning = false;
                        return;
                    }
                    continue;
                }
                long waitNanos = first.idleSince - System.nanoTime();
                if (waitNanos > 0L) {
                    Segment.condition.awaitNanos(waitNanos);
                    continue;
                }
                Segment.queue.remove(first);
                first.state = 2;
                expired = first;
            } catch (InterruptedException e) {
                watchdogRunning = false;
                return;
            } finally {
                Segment.lock.unlock();
            }
            expired.timeout();
        }
    }
}
