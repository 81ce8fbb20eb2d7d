package unnamed;

/** Part of the Play services location stand-in: the executor of the main thread. */
public final class MainExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor(3);
}
