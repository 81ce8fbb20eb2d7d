package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/** Stand-in for the SDK's camera transform: the current camera position. */
public final class Transform {
    public CameraPosition position = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    public CameraPosition getCameraPosition() {
        return position;
    }
}
