package unnamed;

import android.location.Location;
import android.location.LocationListener;

/** Hands each location update of the fused client to the engine's callback. */
public final class LocationCallbackAdapter implements LocationListener {
    public final LocationUpdateCallback callback;

    public LocationCallbackAdapter(LocationUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onSuccess(LocationList.fromLocation(location));
    }
}
