package unnamed;

/** Marks a Kotlin collection type, or its iterator, as read-only. */
public interface ReadOnlyMarker {
}
