package unnamed;

/** Told of a failed Play services connection. */
public interface FailureListener {
    void onFailed(ConnectionOutcome outcome);
}
