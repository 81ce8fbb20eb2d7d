package unnamed;

/** Map codec 0x94: camera update that scrolls by two amounts. */
public final class Range extends CameraUpdate {
    public final double lower;
    public final double upper;

    public Range(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
