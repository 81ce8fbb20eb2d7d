package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

/**
 * Stand-in for the Play services fused location client (Play services is a device service that
 * is not rebuilt here): it serves the requests from the platform LocationManager, GPS for high
 * accuracy, the passive provider for no power, else the network provider.
 */
public class LocationClient {
    public static final Object API = "LocationServices.API";

    public final Context context;
    public final ApiManager apiManager = new ApiManager();

    public LocationClient(Context context, Object api, NoApiOptions options, ApiSettings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Registers the holder's listener, called on the holder's looper. */
    public void register(ListenerHandle holder, LocationRequest request) {
        int priority = request.getPriority();
        String provider = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER
                : priority == Priority.PRIORITY_PASSIVE ? LocationManager.PASSIVE_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager().requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                (LocationListener) holder.listener, holder.looper);
    }

    /** Removes the listener of the tag; the task's result tells whether it was a listener. */
    public PendingTask doUnregister(ListenerTag tag, int methodKey) {
        PendingTask task = new PendingTask();
        boolean known = tag.listener instanceof LocationListener;
        if (known) {
            manager().removeUpdates((LocationListener) tag.listener);
        }
        task.setResult(known);
        return task;
    }

    /** Runs a read call now; its task holds the result or the failure. */
    public PendingTask doRead(int mode, RegistrationCall call) {
        PendingTask task = new PendingTask();
        try {
            task.setResult(call.runner.run(this));
        } catch (RuntimeException e) {
            task.setError(e);
        }
        return task;
    }

    /** The newest last known location of any provider, or null. */
    public Location lastLocation() {
        Location newest = null;
        for (String provider : manager().getProviders(false)) {
            Location location = manager().getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
