/*
 * A MapLibre camera update that can also produce a CameraPosition for a given map.
 */
package unnamed;

import org.maplibre.android.camera.CameraPosition;

public interface CameraPositionProvider extends org.maplibre.android.camera.CameraUpdate {
  CameraPosition toCameraPosition(org.maplibre.android.maps.MapLibreMap map);
}
