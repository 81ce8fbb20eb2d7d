package unnamed;

/** Told the outcome of a Play services connection. */
public interface ConnectCallback {
    void onReportServiceBinding(ConnectionOutcome outcome);
}
