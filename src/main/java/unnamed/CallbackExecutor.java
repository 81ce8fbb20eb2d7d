package unnamed;

/** Runs callbacks, for instance on a chosen thread. */
public interface CallbackExecutor {
    void execute(Runnable runnable);
}
