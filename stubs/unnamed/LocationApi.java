package unnamed;

/** Part of the Play services location stand-in: the client library version. */
public final class LocationApi {
    public static final int CLIENT_VERSION = 21300000;
}
