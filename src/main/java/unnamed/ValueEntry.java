package unnamed;

/** An entry of a value list. */
public interface ValueEntry {
}
