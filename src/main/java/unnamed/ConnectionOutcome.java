package unnamed;

/** The outcome of a Play services connection; status 0 is success. */
public class ConnectionOutcome {
    public int statusCode;
}
