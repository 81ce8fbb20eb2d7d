package unnamed;

/**
 * One of the flows that a combined flow collects.
 */
public interface Item {
}
