/*
 * Carries a player's creation options as the video player codec decodes them; all fields are
 * final, any of them may be null, and nothing is checked here.
 */
package unnamed;

import java.util.Map;

/** Video player codec 0x89: a player's creation options. */
public final class RecordBundle {
    public final String firstText;
    public final StreamingFormat format;
    public final Map entries;
    public final String secondText;
    public final Long number;

    public RecordBundle(String firstText, StreamingFormat format, Map entries, String secondText, Long number) {
        this.firstText = firstText;
        this.format = format;
        this.entries = entries;
        this.secondText = secondText;
        this.number = number;
    }
}
