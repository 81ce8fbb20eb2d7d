package unnamed;

/** Map codec 0x98: camera update to a zoom. */
public final class DoubleHolder extends CameraUpdate {
    public final double value;

    public DoubleHolder(double value) {
        this.value = value;
    }
}
