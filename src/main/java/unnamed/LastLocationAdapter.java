package unnamed;

import android.location.Location;

/** Hands the fused client's last location, or its failure, to the engine's callback. */
public final class LastLocationAdapter {
    public final LocationUpdateCallback callback;

    public LastLocationAdapter(LocationUpdateCallback callback) {
        this.callback = callback;
    }

    public void onSuccess(Location location) {
        callback.onSuccess(LocationList.fromLocation(location));
    }

    public void onFailure(Exception exception) {
        callback.onFailure(exception);
    }
}
