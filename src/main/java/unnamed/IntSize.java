/*
 * Immutable pair of integer width and height.
 */
package unnamed;

public final class IntSize {
    public final int height;
    public final int width;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
