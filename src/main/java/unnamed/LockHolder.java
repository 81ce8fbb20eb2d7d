package unnamed;

/**
 * Owns the monitor that locked tasks run under, and readies its state before each one.
 */
public abstract class LockHolder {
    public final Object monitor = new Object();

    public abstract void prepare();
}
