package unnamed;

/** An event passed to an {@link EventListener}. */
public class EventSignal {
}
