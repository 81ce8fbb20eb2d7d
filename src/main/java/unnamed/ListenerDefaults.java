package unnamed;

/** A listener that keeps every default, doing nothing. */
public final class ListenerDefaults implements OutputListener {
}
