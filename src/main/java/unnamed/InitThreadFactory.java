/*
 * Makes each new thread with the fixed name and a priority one step above the minimum.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes background threads with the given name. */
public final class InitThreadFactory implements ThreadFactory {
  public final String name;
  public final int kind;

  public InitThreadFactory(String name, int kind) {
    this.name = name;
    this.kind = kind;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, name);
    // With Thread.MIN_PRIORITY equal to 1, this gives priority 2, below Thread.NORM_PRIORITY (5).
    thread.setPriority(Thread.MIN_PRIORITY + 1);
    return thread;
  }
}
