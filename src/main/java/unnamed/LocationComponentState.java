package unnamed;

import android.location.Location;

/** The map's location component: whether it is activated and enabled, and the last fix it shows. */
public final class LocationComponentState {
    public boolean activated;
    public boolean enabled;
    public Location lastLocation;

    public void checkActivated() {
        if (!activated) throw new IllegalStateException("The location component is not activated");
    }

    public void forceLocationUpdate(Location location, boolean animated) {
        lastLocation = location;
    }
}
