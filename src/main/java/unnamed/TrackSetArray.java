/*
 * Wraps an array of track sets, with its length taken once at construction; get indexes the array
 * directly.
 */
package unnamed;

/** The track groups of a period. */
public final class TrackSetArray {
    public final int length;
    public final TrackSet[] sets;

    public TrackSetArray(TrackSet... sets) {
        this.sets = sets;
        this.length = sets.length;
    }

    public TrackSet get(int index) {
        return sets[index];
    }
}
