/*
 * Immutable holder pairing a text track id with its text content.
 */
package unnamed;

public final class StringPair {
    public final String textTrackId;
    public final String textContent;

    public StringPair(String textTrackId, String textContent) {
        this.textTrackId = textTrackId;
        this.textContent = textContent;

    }
}
