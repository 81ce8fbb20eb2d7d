package unnamed;

/**
 * The outcome of a match that holds a value.
 */
public final class Present implements Outcome {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }
}
