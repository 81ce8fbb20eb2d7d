/*
 * Checked exception that wraps a Play services ConnectionResult, with a constructor meant only for
 * results that carry a resolution.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception {
    public ResolvableConnectionException(ConnectionResult connectionResult) {
        super();
        // A null connectionResult throws NullPointerException at hasResolution before the argument
        // check can run.
        ArgumentChecks.require("ResolvableConnectionException can only be created with a connection result " + "containing a resolution.", connectionResult.hasResolution());
        this.connectionResult = connectionResult;
    }

    /**
     * The result which triggered this exception.
     */
    public final ConnectionResult connectionResult;


}
