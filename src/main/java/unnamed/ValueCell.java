package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A value that a transform replaces (TaskDispatcher kind 7); each new value is posted through
 * the dispatcher to the observers.
 */
public final class ValueCell {
    public volatile Object value;
    public final Object dispatcher;
    public final CopyOnWriteArrayList<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public ValueCell(Object value, Dispatcher dispatcher) {
        this.value = value;
        this.dispatcher = dispatcher;
    }
}
