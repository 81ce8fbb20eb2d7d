package unnamed;

/** Map codec 0x9A: camera update to a tilt. */
public final class ScalarHolder extends CameraUpdate {
    public final double value;

    public ScalarHolder(double value) {
        this.value = value;
    }
}
