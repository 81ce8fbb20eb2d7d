package unnamed;

/** A group of tracks of one period. */
public class TrackSet {
}
