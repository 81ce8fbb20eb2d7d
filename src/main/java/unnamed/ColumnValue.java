package unnamed;

/**
 * Two values kept together: a column and its value, a key and its value, an id and a name.
 */
public final class ColumnValue {
    public final Object first;
    public final Object second;

    public ColumnValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
