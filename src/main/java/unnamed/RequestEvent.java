package unnamed;

/** An event that a {@link RequestProcessor} handles for a request. */
public class RequestEvent {
}
