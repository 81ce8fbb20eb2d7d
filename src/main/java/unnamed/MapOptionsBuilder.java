/*
 * Collects map settings from MapOptionsSink calls: some go straight into the shared MapViewOptions
 * object, while others, such as rotate, zoom, scroll, compass, style and camera bounds, are only
 * stored in this builder's fields. Position indices 0 to 3 map to fixed gravity values for the
 * compass, logo and attribution, and each margins setter lays x and y into a four-slot array
 * chosen by the gravity already set, so gravity must be set before margins. Gravity setters given
 * other positions keep the old value.
 */
package unnamed;

import org.maplibre.android.geometry.LatLngBounds;

public final class MapOptionsBuilder implements MapOptionsSink {
    /**
     * The options object that the options-backed setters write into; it is created once and never
     * replaced.
     */
    public final MapViewOptions options = new MapViewOptions();
    /**
     * Compass, rotate and zoom start off while tilt and scroll start on; these flags live only on
     * the builder and are not copied into options here.
     */
    public boolean compassEnabled = false;
    public boolean rotateEnabled = false;
    public boolean tiltEnabled = true;
    public boolean zoomEnabled = false;
    public boolean scrollEnabled = true;
    public int minZoom = 0;
    public int maxZoom = 0;
    public MapStyle mapStyle = MapStyle.DEFAULT;
    /**
     * Empty until setMapStyleUrl is called; cameraBounds and mapType stay null until set.
     */
    public String mapStyleUrl = "";
    public LatLngBounds cameraBounds = null;
    public MapType mapType = null;
    public String attributionMode = "platform";
    public boolean logoEnabled = false;
    public boolean attributionEnabled = false;
    /**
     * Null tints mean no tint was requested; the setters box the given int.
     */
    public Integer attributionTint = null;
    public Integer logoTint = null;

    public MapOptionsBuilder() {
        // Defaults: texture mode on, attribution button off, and decorations hidden until
        // setLogoEnabled turns them on.
        MapViewOptions opts = this.options;
        opts.textureMode = true;
        opts.attributionButtonEnabled = false;
        opts.decorationsVisible = false;
    }

    @Override // unnamed.MapOptionsSink
    public final void setDoubleTapEnabled(boolean enabled) {
        this.options.doubleTapEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setQuickZoomEnabled(boolean enabled) {
        this.options.quickZoomEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setMinZoom(int value) {
        this.minZoom = value;
    }

    @Override // unnamed.MapOptionsSink
    public final void setAttributionGravity(int position) {
        MapViewOptions opts = this.options;
        // Only positions 0 to 3 change the gravity; any other value returns early and keeps the
        // previous one.
        if (position == 0) {
            opts.attributionGravity = 8388659;
        } else if (position == 1) {
            opts.attributionGravity = 8388661;
        } else if (position != 2) {
            if (position != 3) {
                return;
            }
            opts.attributionGravity = 8388693;
        } else {
            opts.attributionGravity = 8388691;
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setLogoTint(int value) {
        this.logoTint = Integer.valueOf(value);
    }

    @Override // unnamed.MapOptionsSink
    public final void setMaxZoom(int value) {
        this.maxZoom = value;
    }

    @Override // unnamed.MapOptionsSink
    public final void setPitchBounds(Float min, Float max) {
        MapViewOptions opts = this.options;
        // A null bound leaves that end unchanged, so callers can set only a minimum or only a
        // maximum.
        if (min != null) {
            opts.minPitch = min.floatValue();
        }
        if (max != null) {
            opts.maxPitch = max.floatValue();
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setAttributionButtonEnabled(boolean enabled) {
        this.options.attributionButtonEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setCompassMargins(int x, int y) {
        MapViewOptions opts = this.options;
        // The margins layout follows the compass gravity at call time; a later setCompassGravity
        // does not rearrange them.
        int gravity = opts.compassGravity;
        if (gravity == 8388659) {
            opts.compassMargins = new int[]{x, y, 0, 0};
        } else if (gravity == 8388691) {
            opts.compassMargins = new int[]{x, 0, 0, y};
        } else if (gravity != 8388693) {
            // Gravity 8388661 and any unset or other value land here; for example x = 10, y = 20
            // yields {0, 20, 10, 0}.
            opts.compassMargins = new int[]{0, y, x, 0};
        } else {
            opts.compassMargins = new int[]{0, 0, x, y};
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setHorizontalScrollEnabled(boolean enabled) {
        this.options.horizontalScrollEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setLogoMargins(int x, int y) {
        MapViewOptions opts = this.options;
        // Reads logoGravity now, so setLogoGravity must run first for the margins to match it.
        int gravity = opts.logoGravity;
        if (gravity == 8388659) {
            opts.logoMargins = new int[]{x, y, 0, 0};
        } else if (gravity == 8388661) {
            opts.logoMargins = new int[]{0, y, x, 0};
        } else if (gravity != 8388693) {
            // Gravity 8388691 and any unset or other value use {x, 0, 0, y}, unlike the compass,
            // whose fallback is {0, y, x, 0}.
            opts.logoMargins = new int[]{x, 0, 0, y};
        } else {
            opts.logoMargins = new int[]{0, 0, x, y};
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setLogoEnabled(boolean enabled) {
        this.logoEnabled = enabled;
        MapViewOptions opts = this.options;
        opts.logoVisible = enabled;
        // Decorations stay visible while either the logo or attributionEnabled is on; turning the
        // logo off with attribution on keeps them shown.
        opts.decorationsVisible = enabled || this.attributionEnabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setMapType(MapType mapType) {
        this.mapType = mapType;
    }

    @Override // unnamed.MapOptionsSink
    public final void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setDebugActive(boolean enabled) {
        this.options.debugActive = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setCompassGravity(int position) {
        MapViewOptions opts = this.options;
        // Same index-to-gravity mapping as the attribution and logo setters; out-of-range
        // positions keep the old gravity.
        if (position == 0) {
            opts.compassGravity = 8388659;
        } else if (position == 1) {
            opts.compassGravity = 8388661;
        } else if (position != 2) {
            if (position != 3) {
                return;
            }
            opts.compassGravity = 8388693;
        } else {
            opts.compassGravity = 8388691;
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setTintColor(int value) {
        this.options.tintColor = value;
    }

    @Override // unnamed.MapOptionsSink
    public final void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setLogoGravity(int position) {
        MapViewOptions opts = this.options;
        if (position == 0) {
            opts.logoGravity = 8388659;
        } else if (position == 1) {
            opts.logoGravity = 8388661;
        } else if (position != 2) {
            if (position != 3) {
                return;
            }
            opts.logoGravity = 8388693;
        } else {
            opts.logoGravity = 8388691;
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setAttributionMargins(int x, int y) {
        MapViewOptions opts = this.options;
        // Reads attributionGravity at call time and uses the same slot layouts as setLogoMargins.
        int gravity = opts.attributionGravity;
        if (gravity == 8388659) {
            opts.attributionMargins = new int[]{x, y, 0, 0};
        } else if (gravity == 8388661) {
            opts.attributionMargins = new int[]{0, y, x, 0};
        } else if (gravity != 8388693) {
            opts.attributionMargins = new int[]{x, 0, 0, y};
        } else {
            opts.attributionMargins = new int[]{0, 0, x, y};
        }
    }

    @Override // unnamed.MapOptionsSink
    public final void setTiltGesturesEnabled(boolean enabled) {
        this.options.tiltGesturesEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setMapStyleUrl(String value) {
        this.mapStyleUrl = value;
    }

    @Override // unnamed.MapOptionsSink
    public final void setMapStyle(MapStyle mapStyle) {
        this.mapStyle = mapStyle;
    }

    @Override // unnamed.MapOptionsSink
    public final void setTextureMode(boolean enabled) {
        // Overrides the true default set in the constructor.
        this.options.textureMode = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setAttributionTint(int value) {
        this.attributionTint = Integer.valueOf(value);
    }

    @Override // unnamed.MapOptionsSink
    public final void setAttributionMode(String value) {
        this.attributionMode = value;
    }

    @Override // unnamed.MapOptionsSink
    public final void setPrefetchEnabled(boolean enabled) {
        this.options.prefetchEnabled = enabled;
    }

    @Override // unnamed.MapOptionsSink
    public final void setCameraBounds(LatLngBounds latLngBounds) {
        this.cameraBounds = latLngBounds;
    }
}
