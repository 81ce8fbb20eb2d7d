package unnamed;

/** The Call under the name the map callbacks use, with notImplemented. */
public interface RegionCallback extends Call {
    void notImplemented();
}
