package unnamed;

/** Map codec 0x90: camera update to a camera position. */
public final class PathHolder extends CameraUpdate {
    public final CameraPositionRecord lookup;

    public PathHolder(CameraPositionRecord lookup) {
        this.lookup = lookup;
    }
}
