package unnamed;

/** Part of a load event. */
public final class EventData {
}
