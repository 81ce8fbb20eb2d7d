package unnamed;

/**
 * Emits events with a value to whoever collects them.
 */
public interface Dispatch {
    void emit(Event event, Object value);
}
