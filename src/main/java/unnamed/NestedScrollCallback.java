package unnamed;

/** Told of nested scrolling. */
public interface NestedScrollCallback {
}
