package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;

/**
 * A camera update for the map (the SDK's CameraUpdate): each field left null keeps the current
 * value; zoomBy adds to the zoom.
 */
public final class CameraMove implements CameraPositionProvider {
    public LatLng target;
    public Double zoom;
    public double zoomBy;
    public Double tilt;
    public Double bearing;

    @Override
    public CameraPosition toCameraPosition(MapLibreMap map) {
        CameraPosition current = map.transform.getCameraPosition();
        double newZoom = Math.max(0, Math.min(25.5, (zoom != null ? zoom : current.zoom) + zoomBy));
        return new CameraPosition(target != null ? target : current.target, newZoom,
                tilt != null ? tilt : current.tilt, bearing != null ? bearing : current.bearing);
    }
}
