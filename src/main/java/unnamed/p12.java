package unnamed;

/** Runs runnables on its own thread; c queues one. */
public interface p12 {
    void c(Runnable runnable);
}
