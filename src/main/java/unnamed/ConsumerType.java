package unnamed;

/** The type of the values that a reflective consumer takes. */
public final class ConsumerType {
    public final Class<?> type;

    public ConsumerType(Class<?> type) {
        this.type = type;
    }
}
