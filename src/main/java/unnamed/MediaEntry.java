package unnamed;

/** A media item that a source plays; the player's code only passes it along. */
public class MediaEntry {
    public Object localConfig;
}
