package unnamed;

/**
 * Told when what it waits for is ready.
 */
public interface Completion {
    void notifyReady();
}
