package unnamed;

/** Part of the Play services location stand-in: reads the client's last known location. */
public final class LastLocationRunner {
    public static final LastLocationRunner INSTANCE = new LastLocationRunner();

    public Object run(LocationClient client) {
        return client.lastLocation();
    }
}
