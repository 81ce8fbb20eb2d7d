/*
 * Sends style and data messages through MapTestSupport, playing Dart against a created view, and
 * inspects the resulting style objects. It covers GeoJSON sources (add, replace, update one
 * feature), several layer kinds with filters, expression properties and a minimum zoom, and the
 * light. It also covers refusals: layers added before the style has loaded, and GeoJSON that does
 * not parse. Successful messages answer a list holding one null, and refusals put their code
 * string first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.robolectric.RobolectricTestRunner;

/** A map's style and data through the map messages, with the messenger playing Dart. */
@RunWith(RobolectricTestRunner.class)
public class MapStyleTest {
    /**
     * Two point features, ids "a" and "b", whose "kind" property the filters and labels below
     * read.
     */
    static final String POINTS = "{\"type\":\"FeatureCollection\",\"features\":["
            + "{\"type\":\"Feature\",\"id\":\"a\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[11,48]},\"properties\":{\"kind\":\"cafe\"}},"
            + "{\"type\":\"Feature\",\"id\":\"b\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[12,49]},\"properties\":{\"kind\":\"bar\"}}]}";
    /**
     * The reply every successful message gives: a single-element list holding null.
     */
    static final List<Object> OK = Collections.singletonList(null);

    final MapTestSupport dart = new MapTestSupport();

    static List<Object> layer(String id, String filter, Map<String, Object> props) {
        // Builds the add-layer arguments: source "points", layer id, and below-layer id null, then
        // minimum zoom 2.0 at index 4, the filter at index 6 and the paint and layout properties
        // at index 8.
        return Arrays.asList("points", id, null, null, 2.0, null, filter, false, props);
    }

    @Test
    public void sourceDataAndLayersReachTheStyle() {
        ResultBridge map = dart.create(true);
        // Message 6 adds the source; a second add under the same id is refused and the stored data
        // keeps "cafe".
        assertEquals(OK, dart.send(6, "points", POINTS));
        // A second source with the same id is not added, and Dart hears so.
        assertEquals("INVALID_ARGUMENT", dart.send(6, "points", POINTS.replace("cafe", "shop")).get(0));
        String replaced = POINTS.replace("cafe", "museum");
        // Message 1 replaces the source's whole GeoJSON text, so the stored string equals the
        // replacement exactly.
        assertEquals(OK, dart.send(1, "points", replaced));
        GeoJsonSource source = (GeoJsonSource) map.style.getSource("points");
        assertEquals(replaced, source.geoJson);
        String feature = "{\"type\":\"Feature\",\"id\":\"b\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[13,50]},\"properties\":{}}";
        // Message 25 updates feature "b" alone: the new coordinates appear, while feature "a"
        // still says "museum".
        assertEquals(OK, dart.send(25, "points", feature));
        assertTrue(source.geoJson.contains("[13,50]") && source.geoJson.contains("museum"));

        Map<String, Object> circle = new HashMap<>();
        // Expression values are passed as JSON strings and stored parsed into nested arrays, as
        // the later checks on the circle radius show.
        circle.put("circle-radius", "[\"get\",\"size\"]");
        circle.put("circle-color", "#ff0000");
        String filter = "[\"==\",[\"get\",\"kind\"],\"museum\"]";
        // Messages 14, 11, 15, 10 and 16 each add one layer, with properties matching its kind.
        assertEquals(OK, dart.send(14, layer("circles", filter, circle).toArray()));
        assertEquals(OK, dart.send(11, layer("lines", null, Collections.singletonMap("line-width", 2.0)).toArray()));
        assertEquals(OK, dart.send(15, layer("fills", null, Collections.singletonMap("fill-opacity", 0.5)).toArray()));
        assertEquals(OK, dart.send(10, layer("labels", null, Collections.singletonMap("text-field", "[\"get\",\"kind\"]")).toArray()));
        assertEquals(OK, dart.send(16, layer("blocks", null, Collections.singletonMap("fill-extrusion-height", 20.0)).toArray()));

        // The bridge records layer ids in the order they were added.
        assertEquals(Arrays.asList("circles", "lines", "fills", "labels", "blocks"), map.layerOrder);
        Layer circles = map.style.getLayer("circles");
        assertTrue(circles instanceof CircleLayer);
        // The filter string is parsed into nested Object arrays for the layer, while the bridge
        // also keeps the original string under the layer id.
        assertArrayEquals(new Object[]{"==", new Object[]{"get", "kind"}, "museum"}, (Object[]) circles.getFilter());
        assertArrayEquals(new Object[]{"get", "size"}, (Object[]) circles.properties.get("circle-radius"));
        assertEquals("#ff0000", circles.properties.get("circle-color"));
        // The 2.0 passed at index 4 becomes the layer's float minimum zoom.
        assertEquals(2f, circles.minZoom, 0f);
        assertEquals(filter, map.layerFilters.get("circles"));
    }

    @Test
    public void layerBeforeTheStyleLoadsAnswersStyleNotReady() {
        // Without idling after create the style has not loaded, so the add is answered at once
        // with STYLE_NOT_READY. After idling, the layer is still absent, so the refused request is
        // not replayed once the style loads.
        dart.create(false);
        List<?> reply = dart.send(14, layer("early", null, null).toArray());
        assertEquals("STYLE_NOT_READY", reply.get(0));
        MapTestSupport.idle();
        assertNull(dart.bridge().style.getLayer("early"));
    }

    @Test
    public void invalidGeoJsonAnswersInvalidGeoJson() {
        dart.create(true);
        dart.send(6, "points", POINTS);
        // Each input is refused: an unknown GeoJSON type, text that is not JSON, and a bare
        // geometry sent where a feature is expected. The source keeps its original data.
        assertEquals("INVALID_GEOJSON", dart.send(1, "points", "{\"type\":\"Nothing\"}").get(0));
        assertEquals("INVALID_GEOJSON", dart.send(1, "points", "not json").get(0));
        assertEquals("INVALID_GEOJSON", dart.send(25, "points", "{\"type\":\"Point\",\"coordinates\":[1,2]}").get(0));
        assertEquals(POINTS, ((GeoJsonSource) dart.bridge().style.getSource("points")).geoJson);
    }

    @Test
    public void lightIsSet() {
        ResultBridge map = dart.create(true);
        Map<String, Object> light = new HashMap<>();
        light.put("anchor", "map");
        // The position has three components; the light stores the second, 90, as its azimuthal
        // angle.
        light.put("position", Arrays.asList(1.5, 90.0, 80.0));
        light.put("color", "#00ff00");
        light.put("intensity", 0.8);
        assertEquals(OK, dart.send(29, light));
        assertEquals("map", map.style.light.anchor);
        assertEquals(90f, map.style.light.position.azimuthalAngle, 0f);
        assertEquals("#00ff00", map.style.light.color);
        // Intensity comes back as a float, so it is compared with a small tolerance.
        assertEquals(0.8f, map.style.light.intensity, 1e-6f);
    }
}
