package unnamed;

/** What completing a job may answer besides its final state. */
public final class CompletionMarkers {
    public static final StateMarker COMPLETING_WAITING = new StateMarker("COMPLETING_WAITING_CHILDREN");
    public static final StateMarker ALREADY_COMPLETING = new StateMarker("COMPLETING_ALREADY");
    public static final StateMarker COMPLETING_RETRY = new StateMarker("COMPLETING_RETRY");
}
