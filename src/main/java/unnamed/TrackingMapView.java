package unnamed;

import android.location.Location;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.maps.MapLibreMap;

/**
 * The map controller as its view and location callbacks see it: the map, its loaded style, the
 * screen density, the location component and the camera tracking mode.
 */
public class TrackingMapView extends MapViewController {
    public MapLibreMap map;
    public Style style;
    public double density = 1.0;
    public boolean mapReady;
    public boolean manualLocationEnabled;
    public final ManualLocationProvider locationSource = new ManualLocationProvider();
    public boolean locationComponentEnabled;
    public LocationComponentState locationComponent;
    /** A TrackingMode value: 0 none, 1 follow the location, 2 and 3 also its bearing. */
    public int trackingMode;

    /** A manual fix reached the location component: a tracking camera follows it. */
    public void onManualLocationUpdate(Location location) {
        if (trackingMode != 0 && map != null) {
            CameraMove move = new CameraMove();
            move.target = new LatLng(location.getLatitude(), location.getLongitude());
            if (trackingMode >= 2) { // TrackingMode TRACKING_COMPASS and TRACKING_GPS follow the bearing too
                if (location.hasBearing()) move.bearing = (double) location.getBearing();
            }
            map.animateCamera(move, null);
        }
    }

    public void setTrackingMode(int mode) {
        trackingMode = mode;
        Location last = locationComponent != null ? locationComponent.lastLocation : null;
        if (last != null) onManualLocationUpdate(last);
    }

    /** The map camera update for a pigeon camera update, or null after answering the call with an error. */
    public CameraMove toCameraUpdate(CameraUpdate request, RegionCallback callback) {
        CameraMove move = new CameraMove();
        if (request instanceof ZoomInCameraUpdate) {
            move.zoomBy = 1;
        } else if (request instanceof ZoomOutCameraUpdate) {
            move.zoomBy = -1;
        } else if (request instanceof ZoomToCameraUpdate) {
            move.zoom = ((ZoomToCameraUpdate) request).zoom;
        } else if (request instanceof CameraBearingUpdate) {
            move.bearing = ((CameraBearingUpdate) request).bearing;
        } else if (request instanceof LatLngCameraUpdate) {
            if (isInvalidLatLng(((LatLngCameraUpdate) request).point, callback)) return null;
            move.target = toLatLng(((LatLngCameraUpdate) request).point);
        } else if (request instanceof LatLngZoomCameraUpdate) {
            if (isInvalidLatLng(((LatLngZoomCameraUpdate) request).point, callback)) return null;
            move.target = toLatLng(((LatLngZoomCameraUpdate) request).point);
            move.zoom = ((LatLngZoomCameraUpdate) request).zoom;
        } else if (request instanceof CameraPositionUpdate) {
            CameraPositionRecord position = ((CameraPositionUpdate) request).position;
            if (isInvalidLatLng(position.target, callback)) return null;
            move.bearing = position.bearing;
            move.target = toLatLng(position.target);
            move.tilt = position.tilt;
            move.zoom = position.zoom;
        } else {
            callback.error("INVALID_ARGUMENT", "Unsupported camera update: " + request, null);
            return null;
        }
        return move;
    }

    static LatLng toLatLng(PgLatLng point) {
        return new LatLng(point.latitude, point.longitude);
    }

    /** Answers the call with INVALID_ARGUMENT and returns true for a point off the globe. */
    public static boolean isInvalidLatLng(Object point, RegionCallback callback) {
        PgLatLng latLng = (PgLatLng) point;
        if (latLng.latitude >= -90 && latLng.latitude <= 90 && latLng.longitude >= -180 && latLng.longitude <= 180) {
            return false;
        }
        callback.error("INVALID_ARGUMENT", "Invalid coordinate " + latLng + ": latitude must be in [-90, 90] and longitude in [-180, 180].", null);
        return true;
    }
}
