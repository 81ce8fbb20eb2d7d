package unnamed;

/**
 * The device's network: connected, validated as reaching the internet, metered.
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;

    public NetworkState(boolean connected, boolean validated, boolean metered) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
    }
}
