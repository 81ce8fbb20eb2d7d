package unnamed;

/** Map codec 0x91: camera update to a point. */
public final class PointHolder extends CameraUpdate {
    public final PgLatLng point;

    public PointHolder(PgLatLng point) {
        this.point = point;
    }
}
