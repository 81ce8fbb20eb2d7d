package unnamed;

/** Handles each event of a request's flow (see {@link TransformCollector}). */
public interface RequestProcessor {
    void process(Request request, RequestEvent event);
}
