package unnamed;

/** Map codec 0x93: camera update to a point and a zoom. */
public final class LatLngZoomCameraUpdate extends CameraUpdate {
    public final PgLatLng point;
    public final double zoom;

    public LatLngZoomCameraUpdate(PgLatLng point, double zoom) {
        this.point = point;
        this.zoom = zoom;
    }
}
