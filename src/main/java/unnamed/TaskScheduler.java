package unnamed;

/** Interface for scheduling and running tasks. */
public interface TaskScheduler {
  /** Enqueues a {@link ScheduledTask}. */
  void enqueue(ScheduledTask task);

  default void post(CallbackExecutor executor, Runnable runnable) {
    // A null executor gives a null wrapper, so the task is enqueued without one.
    MultiRoleCallback wrapper = executor == null ? null : new MultiRoleCallback(17, executor);
    enqueue(new ScheduledTask(wrapper, runnable));
  }

  void start();

  void cancel();
}
