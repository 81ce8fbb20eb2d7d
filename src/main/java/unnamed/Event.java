package unnamed;

/**
 * An event that a dispatch emits.
 */
public interface Event {
}
