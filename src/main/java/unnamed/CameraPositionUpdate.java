package unnamed;

/** Map codec 0x90: camera update to a camera position. */
public final class CameraPositionUpdate extends CameraUpdate {
    public final CameraPositionRecord position;

    public CameraPositionUpdate(CameraPositionRecord position) {
        this.position = position;
    }
}
