/*
 * Four longs, kept in order from first to fourth and each set once by the constructor.
 */
package unnamed;

/** Video player codec 0x83. */
public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
