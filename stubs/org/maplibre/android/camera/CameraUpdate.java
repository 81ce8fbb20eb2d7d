package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

/** Stand-in for the SDK's camera update: turns the map's current camera into the target one. */
public interface CameraUpdate {
    CameraPosition toCameraPosition(MapLibreMap map);
}
