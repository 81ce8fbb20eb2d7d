package org.maplibre.android.style.sources;

import java.util.Map;

/** Stand-in for the SDK's GeoJSON source: keeps its GeoJSON text (or URL) and options. */
public class GeoJsonSource extends Source {
    public final Map<String, Object> options;
    public String geoJson;
    public String url;

    public GeoJsonSource(String id, String geoJson, Map<String, Object> options) {
        super(id);
        this.geoJson = geoJson;
        this.options = options;
    }

    public void setGeoJson(String geoJson) {
        this.geoJson = geoJson;
        this.url = null;
    }

    public void nativeSetUrl(String url) {
        this.url = url;
        this.geoJson = null;
    }
}
