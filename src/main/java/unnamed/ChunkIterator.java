package unnamed;

/** Iterates over media chunks. */
public interface ChunkIterator {
}
