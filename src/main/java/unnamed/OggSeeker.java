package unnamed;

/** Seeker of a stream reader. */
public interface OggSeeker {
}
