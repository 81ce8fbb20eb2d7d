package unnamed;

/**
 * Holds the backup plug-in's data source.
 */
public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
