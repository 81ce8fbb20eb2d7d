/*
 * Names threads "arch_disk_io_N" when daemon and "worker_N" otherwise, with N taken from a
 * per-factory counter that starts at 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered worker threads, daemon or not. */
public final class WorkerThreadFactory implements ThreadFactory {
  public final boolean daemon;
  /**
   * Atomic, so concurrent newThread calls still get distinct numbers.
   */
  private final AtomicInteger count = new AtomicInteger();

  public WorkerThreadFactory(boolean daemon) {
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, (daemon ? "arch_disk_io_" : "worker_") + count.getAndIncrement());
    thread.setDaemon(daemon);
    return thread;
  }
}
