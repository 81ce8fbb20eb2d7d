package unnamed;

/** Map codec 0x93: camera update to a point and a zoom. */
public final class PointDelta extends CameraUpdate {
    public final PgLatLng point;
    public final double value;

    public PointDelta(PgLatLng point, double value) {
        this.point = point;
        this.value = value;
    }
}
