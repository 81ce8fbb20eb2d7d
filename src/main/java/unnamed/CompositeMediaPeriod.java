package unnamed;

/** A media period that merges its children's tracks once they are all prepared. */
public class CompositeMediaPeriod {
    /** Told when the period is prepared or wants to load more. */
    public interface Callback {
        void onPrepared(CompositeMediaPeriod period);

        void onContinueLoading(CompositeMediaPeriod period);
    }

    public int pendingPrepareCount;
    public ChildMediaPeriod[] childPeriods;
    public TrackSetArray trackGroups;
    public Callback callback;
}
