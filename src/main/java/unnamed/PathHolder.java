package unnamed;

/** Map codec 0x90: camera update to a camera position. */
public final class PathHolder extends CameraUpdate {
    public final LookupValue lookup;

    public PathHolder(LookupValue lookup) {
        this.lookup = lookup;
    }
}
