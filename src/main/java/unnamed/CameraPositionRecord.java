package unnamed;

/** Map codec 0x8F: a camera position, values in wire order around the target point. */
public final class CameraPositionRecord {
    public final double bearing;
    public final PgLatLng target;
    public final double tilt;
    public final double zoom;

    public CameraPositionRecord(double bearing, PgLatLng target, double tilt, double zoom) {
        this.bearing = bearing;
        this.target = target;
        this.tilt = tilt;
        this.zoom = zoom;
    }
}
