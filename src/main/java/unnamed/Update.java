package unnamed;

import java.util.function.Consumer;

/**
 * A value change of a cell, delivered to its observers where the dispatcher runs it. Kind 1 is a
 * new value; other kinds are not delivered.
 */
public final class Update implements Runnable {
    public final ValueCell cell;
    public final Object value;
    public final int kind;

    public Update(ValueCell cell, Object value, int kind) {
        this.cell = cell;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            for (Consumer<Object> observer : cell.observers) {
                observer.accept(value);
            }
        }
    }
}
