package unnamed;

/** Runs a query and answers the callback. */
public interface QueryHandler {
    void runQuery(QueryParams params, ResultCallback callback);
}
