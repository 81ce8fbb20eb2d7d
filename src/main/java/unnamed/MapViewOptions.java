/*
 * Holds a map view's option values as public mutable fields, each starting at the default its
 * initializer gives; fields without an initializer start at false, zero or null.
 */
package unnamed;

/** A map view's options (the SDK's MapLibreMapOptions), with its defaults. Gravity values are Android Gravity flags. */
public final class MapViewOptions {
    public boolean textureMode;
    public boolean debugActive;
    public boolean prefetchEnabled = true;
    public boolean doubleTapEnabled = true;
    public boolean quickZoomEnabled = true;
    public boolean horizontalScrollEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public float minPitch = 0f;
    public float maxPitch = 60f;
    public int compassGravity = 8388661;
    /**
     * compassMargins, logoMargins and attributionMargins have no initializer, so each stays null
     * until a caller assigns an array.
     */
    public int[] compassMargins;
    public boolean logoVisible = true;
    public int logoGravity = 8388691;
    public int[] logoMargins;
    public boolean attributionButtonEnabled = true;
    public int attributionGravity = 8388691;
    public int[] attributionMargins;
    public boolean decorationsVisible = true;
    public int tintColor = -1;
}
