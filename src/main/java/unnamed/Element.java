package unnamed;

/** An element of a document. */
public interface Element {
}
