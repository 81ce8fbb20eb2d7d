package unnamed;

/** Map codec 0x98: camera update to a zoom. */
public final class ZoomToCameraUpdate extends CameraUpdate {
    public final double zoom;

    public ZoomToCameraUpdate(double zoom) {
        this.zoom = zoom;
    }
}
