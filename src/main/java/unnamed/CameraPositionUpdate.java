package unnamed;

/** Map codec 0x90: camera update to a camera position. */
public final class CameraPositionUpdate extends CameraUpdate {
    public final LookupValue position;

    public CameraPositionUpdate(LookupValue position) {
        this.position = position;
    }
}
