package unnamed;

/**
 * The value that match entries are tried against (TaskDispatcher kind 11).
 */
public final class Collector {
    public final Object target;

    public Collector(Object target) {
        this.target = target;
    }
}
