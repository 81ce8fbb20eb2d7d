package unnamed;

/** Map codec 0x8E: padding or a box on the screen. */
public final class Rect {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public Rect(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
