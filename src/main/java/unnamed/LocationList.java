/*
 * Holds an ordered list of locations, with getLocation returning the first one or null when the
 * list is empty.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationList {
    public final List locations;


    public LocationList(ArrayList arrayList) {
        // Wraps the list in a read-only view, so later changes to arrayList still show through.
        this.locations = Collections.unmodifiableList(arrayList);
    }

    public static LocationList fromLocation(Location location) {
        ArrayList arrayList = new ArrayList();
        // A null location yields an empty list, so getLocation then returns null.
        if (location != null) {
            arrayList.add(location);
        }
        return new LocationList(arrayList);
    }

    public Location getLocation() {
        if (locations.isEmpty()) {
            return null;
        }
        return (Location) locations.get(0);
    }

    public LocationList(List locations) {
        this.locations = locations;
    }
}
