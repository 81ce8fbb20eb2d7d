package unnamed;

/** Map codec 0x8D: a screen point. */
public final class Vector2 {
    public final double x;
    public final double y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
