package unnamed;

import android.os.Looper;

/** A location engine: location updates and the last location, told to a LocationUpdateCallback. */
public interface LocationEngineImpl {
    Object createListener(LocationUpdateCallback callback);

    void requestLocationUpdates(LocationRequestSpec spec, Object listener, Looper looper);

    /** Removes the listener's updates. */
    void removeLocationUpdates(Object listener);

    /** Tells the callback the last known location. */
    void getLastLocation(LocationUpdateCallback callback);
}
