package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/** Stand-in for the SDK's projection: Web Mercator with 512-pixel tiles around the camera. */
public final class Projection {
    public final MapLibreMap map;

    Projection(MapLibreMap map) {
        this.map = map;
    }

    /** Screen pixel of a point; the camera target sits at the view's centre. */
    public PointF toScreenLocation(LatLng latLng) {
        // Tilt is ignored in both directions, so points project as on a flat top-down map, unlike
        // the SDK, whose projection follows the camera's pitch.
        CameraPosition camera = map.transform.getCameraPosition();
        double scale = 512 * Math.pow(2, camera.zoom);
        double dx = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        double angle = Math.toRadians(-camera.bearing);
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (map.width / 2.0 + x), (float) (map.height / 2.0 + y));
    }

    /** Map point under a screen pixel. */
    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.transform.getCameraPosition();
        double scale = 512 * Math.pow(2, camera.zoom);
        double x = point.x - map.width / 2.0;
        double y = point.y - map.height / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double dx = (x * Math.cos(angle) - y * Math.sin(angle)) / scale;
        double dy = (x * Math.sin(angle) + y * Math.cos(angle)) / scale;
        double worldX = worldX(camera.target.longitude) + dx;
        double worldY = worldY(camera.target.latitude) + dy;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
        return new LatLng(latitude, worldX * 360 - 180);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
