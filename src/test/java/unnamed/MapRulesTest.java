/*
 * Checks the rules that the layer, layer-order and light messages enforce, each through
 * MapTestSupport playing Dart against a created view. Refused requests answer a code string as the
 * first reply element and leave the style unchanged. The last test drives the reply classes
 * directly with a recording sink: only the first answer of a call is sent, and a failed Result is
 * turned into a class name and message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the map's layer messages rest on, and the reply plumbing. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    /**
     * Each test gets its own helper and so its own activity and map view.
     */
    final MapTestSupport dart = new MapTestSupport();

    /**
     * Builds the argument array in the order the add-layer message reads it: source, id,
     * below-layer id, then filter at index 6 and properties at index 8; the other slots stay null
     * or false.
     */
    static Object[] circle(String id, String source, String below, String filter, Object props) {
        return new Object[]{source, id, below, null, null, null, filter, false, props};
    }

    @Test
    public void badLayerRequestsAreRefusedAndNothingIsAdded() {
        ResultBridge map = dart.create(true);
        dart.send(6, "points", MapStyleTest.POINTS);
        // Each request differs from a valid one in a single field: an unknown source, an
        // unparseable filter, a line property on a circle layer, or an unknown below-layer id.
        // None of them may leave layer "c" behind.
        assertEquals("SOURCE_NOT_FOUND", dart.send(14, circle("c", "nowhere", null, null, null)).get(0));
        assertEquals("INVALID_ARGUMENT", dart.send(14, circle("c", "points", null, "[\"==\"", null)).get(0));
        assertEquals("INVALID_ARGUMENT", dart.send(14, circle("c", "points", null, null, Collections.singletonMap("line-width", 2.0))).get(0));
        assertEquals("error", dart.send(14, circle("c", "points", "missing", null, null)).get(0));
        assertNull(map.style.getLayer("c"));
        // The valid request succeeds, and repeating it with the same id is refused as an invalid
        // argument.
        assertEquals(Collections.singletonList(null), dart.send(14, circle("c", "points", null, null, null)));
        assertEquals("INVALID_ARGUMENT", dart.send(14, circle("c", "points", null, null, null)).get(0));
    }

    @Test
    public void layerMovesBelowAnotherOrAnswersLayerNotFound() {
        ResultBridge map = dart.create(true);
        dart.send(6, "points", MapStyleTest.POINTS);
        dart.send(14, circle("a", "points", null, null, null));
        dart.send(14, circle("b", "points", null, null, null));
        // Message 0 moves layer "b" below "a", which puts "b" first in the style's layer list.
        assertEquals(Collections.singletonList(null), dart.send(0, "b", "a"));
        assertEquals("b", map.style.layers.get(0).id);
        // A target layer that does not exist answers LAYER_NOT_FOUND.
        assertEquals("LAYER_NOT_FOUND", dart.send(0, "b", "zzz").get(0));
    }

    @Test
    public void invalidLightLeavesTheLightUnchanged() {
        ResultBridge map = dart.create(true);
        java.util.Map<String, Object> light = new java.util.HashMap<>();
        light.put("anchor", "map");
        // A two-element position is refused even though the anchor is valid, so the light keeps
        // its "viewport" anchor; no part of the request is applied.
        light.put("position", Arrays.asList(1.0, 2.0));
        assertEquals("INVALID_ARGUMENT", dart.send(29, light).get(0));
        assertEquals("viewport", map.style.light.anchor);
    }

    @Test
    public void onlyTheFirstReplyIsSentAndFailuresKeepTheirCode() {
        // One-element and fixed-size arrays let the anonymous sink record replies, because
        // captured locals must be effectively final.
        List<?>[] sent = new List<?>[2];
        int[] count = {0};
        ListSink sink = new ListSink(0, null) {
            @Override
            public void send(Object reply) {
                sent[count[0]++] = (List<?>) reply;
            }
        };
        MethodChannelResultWrapper call = new MethodChannelResultWrapper(new ListResult(sink, 1), new ResultFactory(0));
        // The error is sent as a list of code, message and details; the later success is dropped,
        // so exactly one reply is recorded.
        call.error("CODE", "message", 7L);
        call.success(null);
        assertEquals(1, count[0]);
        assertEquals(Arrays.asList("CODE", "message", 7L), sent[0]);

        // A failed Result is sent with the exception's simple class name as code and its toString
        // as message.
        new ListReply(sink, 2).invoke(Result.box_impl(new Result.Failure(new IllegalStateException("x"))));
        assertEquals("IllegalStateException", sent[1].get(0));
        assertEquals("java.lang.IllegalStateException: x", sent[1].get(1));
    }
}
