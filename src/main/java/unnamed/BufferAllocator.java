package unnamed;

/** Allocates the buffers a media period loads into. */
public interface BufferAllocator {
}
