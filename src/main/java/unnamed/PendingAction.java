package unnamed;

/** Work to run once. */
public interface PendingAction {
    void run();
}
