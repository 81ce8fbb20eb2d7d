package unnamed;

/** A media chunk iterator (ChunkIterator): next moves on, the getters give the current chunk's bounds. */
public interface PositionCursor extends ChunkIterator {
    boolean next();

    long getStartPosition();

    long getEndPosition();
}
