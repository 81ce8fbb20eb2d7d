package unnamed;

import java.util.function.Consumer;

/** A prompt session's latest value of one kind, handed to its observer (if any) when set. */
public final class ResultQueue {
    public final Consumer<Object> observer;
    public Object value;

    public ResultQueue() {
        this(null);
    }

    public ResultQueue(Consumer<Object> observer) {
        this.observer = observer;
    }

    public void set(Object value) {
        this.value = value;
        if (observer != null) {
            observer.accept(value);
        }
    }
}
