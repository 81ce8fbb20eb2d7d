/*
 * Mutable holder of three ints; the no-argument constructor leaves all of them zero.
 */
package unnamed;

public final class IntTriple {
    public int x, y, z;

    public IntTriple(int x, int y, int z) {
        this.x = x; this.y = y; this.z = z;
    }
    public IntTriple() {}
}
