package unnamed;

/** The plain OutputBuffer. */
public class DefaultOutputBuffer implements OutputBuffer {
}
