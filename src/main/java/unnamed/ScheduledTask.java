package unnamed;

/** A runnable queued on a {@link TaskScheduler}; with a callback it runs on that callback's executor. */
public final class ScheduledTask implements Runnable {
    public final MultiRoleCallback callback;
    public final Runnable runnable;

    public ScheduledTask(MultiRoleCallback callback, Runnable runnable) {
        this.callback = callback;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (callback == null) {
            runnable.run();
        } else {
            callback.executor.execute(runnable);
        }
    }
}
