package unnamed;

/** Map codec 0x97: the field-less camera update beside zoom in (0x96). */
public final class ZoomOutCameraUpdate extends CameraUpdate {
}
