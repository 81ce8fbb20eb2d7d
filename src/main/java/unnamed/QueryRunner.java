package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds a query from its parameters and options, and keeps the last one built in result
 * (TaskDispatcher kind 27).
 */
public abstract class QueryRunner {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public final Object options;

    protected QueryRunner(Object options) {
        this.options = options;
    }

    public abstract Object buildQuery(QueryParams params, Object options, int layerCount);
}
