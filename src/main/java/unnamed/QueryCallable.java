package unnamed;

/**
 * A query or task that runs once and returns its result.
 */
public interface QueryCallable {
    Object call();
}
