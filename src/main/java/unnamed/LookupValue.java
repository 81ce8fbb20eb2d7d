package unnamed;

/** Map codec 0x8F: a camera position, values in wire order around the target point. */
public final class LookupValue {
    public final double firstValue;
    public final PgLatLng point;
    public final double secondValue;
    public final double thirdValue;

    public LookupValue(double firstValue, PgLatLng point, double secondValue, double thirdValue) {
        this.firstValue = firstValue;
        this.point = point;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
