package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in the order given, on WorkManager's serial task executor.
 */
public final class OrderedExecutor implements Executor {
    public final Executor serial;

    public OrderedExecutor(Executor serial) {
        this.serial = serial;
    }

    @Override
    public void execute(Runnable task) {
        serial.execute(task);
    }
}
