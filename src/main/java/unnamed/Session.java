package unnamed;

/**
 * The player's session; audio routes follow the routed device only while there is one.
 */
public final class Session {
    public final int audioSessionId;

    public Session(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
