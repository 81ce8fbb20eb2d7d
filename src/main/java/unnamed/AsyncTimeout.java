/*
 * Keeps pending timeouts in one static queue that all instances share. enter() moves an instance
 * from state 0 to 1 and hands it to TimeoutScheduler. exit() sets it back to 0 and takes it out of
 * the queue if it is still scheduled. Every state change happens while holding one static
 * ReentrantLock, which also owns the shared condition. Each enter must be followed by an exit
 * before the next enter, or enter throws.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeout extends Timeout {
  public static AsyncTimeout head;
  public static final TimeoutHeap queue;
  public static final ReentrantLock lock;
  public static final Condition condition;
  public static final long IDLE_TIMEOUT_MILLIS;
  public static final long IDLE_TIMEOUT_NANOS;
  public int state;
  public long timeoutAt;
  public int slotIndex = -1;

  static {
    TimeoutHeap heap = new TimeoutHeap(7, (byte) 0);
    heap.items = new AsyncTimeout[8];
    queue = heap;
    lock = new ReentrantLock();
    condition = lock.newCondition();
    IDLE_TIMEOUT_MILLIS = 60000L;
    // Converts 60,000 ms to 60,000,000,000 ns.
    IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
  }

  public final void enter() {
    long timeoutNanos = this.timeoutNanos;
    boolean hasDeadline = this.hasDeadline;
    // Nothing to schedule without a timeout or a deadline.
    if (timeoutNanos == 0L && !hasDeadline) {
      return;
    }
    ReentrantLock lock = AsyncTimeout.lock;
    lock.lock();
    try {
      // A second enter with no exit in between throws here, and the state is left unchanged.
      if (state != 0) {
        throw new IllegalStateException("Unbalanced enter/exit");
      }
      state = 1;
      TimeoutScheduler.schedule(this);
    } finally {
      lock.unlock();
    }
  }

  /** Resets the state; returns true if the state was 2 when exiting. */
  public final boolean exit() {
    ReentrantLock lock = AsyncTimeout.lock;
    lock.lock();
    try {
      int oldState = this.state;
      this.state = 0;
      // Still in the queue, so it is removed before it can fire, and it reports no timeout.
      if (oldState == 1) {
        queue.remove(this);
        return false;
      }
      // A state of 0, such as after an early return from enter, also yields false.
      return oldState == 2;
    } finally {
      lock.unlock();
    }
  }

  public void timeout() {}

  public IOException newTimeoutException(IOException cause) {
    java.io.InterruptedIOException timeout = new java.io.InterruptedIOException("timeout");
    if (cause != null) {
      timeout.initCause(cause);
    }
    return timeout;
  }
}
