package unnamed;

/**
 * Pairs a class with the adapter used for values of that class.
 */
public final class ClassAdapterEntry {
    public final Class type;
    public final Adapter adapter;

    public ClassAdapterEntry(Class type, Adapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
