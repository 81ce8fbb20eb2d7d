package unnamed;

import android.location.Location;

/** The manual location source: a fix set from Dart waits here until the location component can take it. */
public final class ManualLocationProvider {
    public Location pendingLocation;
}
