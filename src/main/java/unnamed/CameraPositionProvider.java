package unnamed;

import org.maplibre.android.camera.CameraPosition;

public interface CameraPositionProvider {
  /**
   * Builds a camera position for the given map instance.
   */
  CameraPosition toCameraPosition(org.maplibre.android.maps.e map);
}
