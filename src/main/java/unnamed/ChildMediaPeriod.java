package unnamed;

/** A child period of a CompositeMediaPeriod; its tracks are known once it is prepared. */
public class ChildMediaPeriod implements LoadingUnit {
    public TrackSetArray trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
