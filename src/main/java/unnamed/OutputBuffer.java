package unnamed;

/** A buffer that a BufferProvider hands out. */
public interface OutputBuffer {
}
