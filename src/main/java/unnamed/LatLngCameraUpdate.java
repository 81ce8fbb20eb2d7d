package unnamed;

/** Map codec 0x91: camera update to a point. */
public final class LatLngCameraUpdate extends CameraUpdate {
    public final PgLatLng point;

    public LatLngCameraUpdate(PgLatLng point) {
        this.point = point;
    }
}
