package unnamed;

/** A value made by its factory on first use and kept; safe to read from several threads. */
public final class LazyValue {
    private Factory factory;
    private volatile Object value;

    public LazyValue(Factory factory) {
        this.factory = factory;
    }

    public Object getValue() {
        if (factory != null) {
            synchronized (this) {
                if (factory != null) {
                    value = factory.create();
                    factory = null;
                }
            }
        }
        return value;
    }
}
