package org.maplibre.android.offline;

import org.maplibre.android.geometry.LatLngBounds;

/** Stand-in for the SDK's offline region definition. */
public interface OfflineRegionDefinition {
    LatLngBounds getBounds();

    String getStyleURL();

    double getMinZoom();

    double getMaxZoom();

    boolean getIncludeIdeographs();
}
