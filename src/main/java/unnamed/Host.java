package unnamed;

import java.util.concurrent.Executor;

/**
 * Handles requests on its executor (TaskDispatcher kind 10); counter counts the requests handed in.
 */
public abstract class Host {
    public static volatile int counter;

    public final Executor executor;

    protected Host(Executor executor) {
        this.executor = executor;
    }

    public abstract void handle(Request request);
}
