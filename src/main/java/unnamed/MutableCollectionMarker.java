package unnamed;

/** Marks a Kotlin collection type as mutable. */
public interface MutableCollectionMarker {
}
