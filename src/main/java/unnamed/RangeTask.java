/*
 * Fits the camera to a latitude/longitude box. After both corners pass the check and north is not
 * below south, it estimates a zoom from the box's size in Web Mercator world units against the
 * map's pixel size. It then animates the camera to the box's centre, and CameraCallback answers
 * the call.
 */
package unnamed;

import org.maplibre.android.geometry.LatLngBounds;

/** Moves the camera to show a box (north, east, south, west) over a duration in milliseconds. */
public final class RangeTask implements ResultConsumer {
    public final ResultBridge bridge;
    public final double north;
    public final double east;
    public final double south;
    public final double west;
    public final long durationMs;

    public RangeTask(ResultBridge bridge, double north, double east, double south, double west, long durationMs) {
        this.bridge = bridge;
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
        this.durationMs = durationMs;
    }

    @Override
    public Object invoke(Object call) {
        RegionCallback callback = (RegionCallback) call;
        if (TrackingMapView.isInvalidLatLng(Coordinates.of(north, east), callback) || TrackingMapView.isInvalidLatLng(Coordinates.of(south, west), callback)) {
            return null;
        }
        if (north < south) {
            callback.error("INVALID_ARGUMENT", "north (" + north + ") is below south (" + south + ").", null);
            return null;
        }
        LatLngBounds bounds = LatLngBounds.from(north, east, south, west);
        org.maplibre.android.maps.MapLibreMap map = bridge.map;
        double width = (east - west) / 360;
        double height = Math.abs(worldY(north) - worldY(south));
        // The zoom is the smaller of the width and height fits at 512 pixels per world at zoom 0.
        // For example, a box a quarter of the world wide on a 1024-pixel map gives log2(1024 /
        // 128) = 3. The 1e-9 floor keeps a zero-size box from dividing by zero.
        double zoom = Math.min(log2(map.width / (512 * Math.max(width, 1e-9))), log2(map.height / (512 * Math.max(height, 1e-9))));
        CameraMove move = new CameraMove();
        move.target = bounds.getCenter();
        move.zoom = zoom;
        map.animateCamera(move, new CameraCallback(callback, 1));
        return null;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
