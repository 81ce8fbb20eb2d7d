package unnamed;

/** A listener of playback progress. */
public interface ProgressListener {
}
