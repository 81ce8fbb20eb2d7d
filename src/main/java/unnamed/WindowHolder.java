package unnamed;

/**
 * One window of the playlist and the timeline it shows now.
 */
public final class WindowHolder {
    public Timeline timeline;
}
