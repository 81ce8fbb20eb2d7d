package unnamed;

/**
 * Immutable pair of a track id and its text content.
 */
public final class StringPair {
    public final String textTrackId;
    public final String textContent;

    public StringPair(String topic, String message) {
        this.textTrackId = topic;
        this.textContent = message;

    }
}
