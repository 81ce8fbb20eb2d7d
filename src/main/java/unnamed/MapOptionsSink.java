/*
 * Declares the setters through which a map view's options arrive from Dart, one value per call. An
 * implementation applies each value as it comes, and the interface itself fixes no order between
 * the calls.
 */
package unnamed;

import org.maplibre.android.geometry.LatLngBounds;

/** Receives a map view's options as Dart sets them. */
public interface MapOptionsSink {
    void setDoubleTapEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    void setQuickZoomEnabled(boolean enabled);

    void setMinZoom(int value);

    void setAttributionGravity(int position);

    void setLogoTint(int value);

    void setMaxZoom(int value);

    /**
     * Both limits are boxed Floats, so a caller can pass null for either one; the interface leaves
     * what null means to the implementation.
     */
    void setPitchBounds(Float min, Float max);

    void setAttributionButtonEnabled(boolean enabled);

    /**
     * The margins come as an x and y pair, in the same shape as the logo and attribution margins.
     */
    void setCompassMargins(int x, int y);

    void setHorizontalScrollEnabled(boolean enabled);

    void setLogoMargins(int x, int y);

    void setLogoEnabled(boolean enabled);

    void setMapType(MapType mapType);

    void setScrollEnabled(boolean enabled);

    void setDebugActive(boolean enabled);

    void setCompassGravity(int position);

    void setZoomEnabled(boolean enabled);

    void setTintColor(int value);

    void setCompassEnabled(boolean enabled);

    void setLogoGravity(int position);

    void setAttributionMargins(int x, int y);

    void setTiltGesturesEnabled(boolean enabled);

    /**
     * A style can be named in two ways: as a URL string here, or as a MapStyle constant through
     * setMapStyle.
     */
    void setMapStyleUrl(String value);

    void setMapStyle(MapStyle mapStyle);

    void setTextureMode(boolean enabled);

    void setAttributionTint(int value);

    void setAttributionMode(String value);

    void setPrefetchEnabled(boolean enabled);

    void setCameraBounds(LatLngBounds latLngBounds);
}
