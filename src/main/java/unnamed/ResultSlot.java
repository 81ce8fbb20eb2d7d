package unnamed;

/**
 * The latest value of one of the flows that a combined flow collects.
 */
public final class ResultSlot {
}
