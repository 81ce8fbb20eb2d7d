package unnamed;

/**
 * The player's state that the audio routing reads: its route host, once audio output exists.
 */
public final class PlayerState {
    public AudioRouteHost routeHost;
}
