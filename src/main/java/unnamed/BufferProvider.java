package unnamed;

/** Makes an output buffer of the given size and alignment. */
public interface BufferProvider {
    OutputBuffer createBuffer(int size, int alignment);
}
