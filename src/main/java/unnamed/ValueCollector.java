package unnamed;

/** Receives the values of a {@link SuspendingSource}. */
public interface ValueCollector {
}
