/*
 * Checks TaggedValueCodec for four kinds: each record and enum must decode to its own class and
 * re-encode to the same bytes, a hand-built byte stream shows how an enum code the codec does not
 * know is read, and decoded ResultReplier replies show the list shapes for success and failure.
 * The fixtures P, Q, V, BOX and CAMERA are reused as nested fields of many records, so one nested
 * type that fails to round-trip breaks several records at once. encode and decode are the only
 * bridge between objects and bytes in these tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonCodecTest {
    private static final PgLatLng P = new PgLatLng(48.1, 11.5);
    private static final PgLatLng Q = new PgLatLng(-33.9, 151.2);
    private static final Vector2 V = new Vector2(3, 4);
    /**
     * BOX holds Q then P, and CAMERA holds P, so every record built from these fixtures also
     * round-trips a record nested inside a record.
     */
    private static final EntityValue BOX = new EntityValue(Q, P);
    private static final CameraPositionRecord CAMERA = new CameraPositionRecord(90, P, 30, 12);

    /**
     * Takes only the bytes between the returned buffer's position and its limit; decode wraps such
     * an array again, and together they form the round trip that every test uses.
     */
    private static byte[] encode(TaggedValueCodec codec, Object value) {
        ByteBuffer buffer = codec.encodeMessage(value);
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    private static Object decode(TaggedValueCodec codec, byte[] bytes) {
        return codec.decodeMessage(ByteBuffer.wrap(bytes));
    }

    /** Each record decodes to its own type and encodes again to the same bytes, nested values included. */
    private static void assertRoundTrips(int kind, Object... records) {
        // A fresh codec is built for each call, and each test passes the kind whose records it
        // lists.
        TaggedValueCodec codec = new TaggedValueCodec(kind);
        for (Object record : records) {
            byte[] bytes = encode(codec, record);
            Object decoded = decode(codec, bytes);
            // Checking the class catches a value that decodes into a different type, for example
            // an enum read back as some other record.
            assertEquals(record.getClass(), decoded.getClass());
            // Comparing the re-encoded bytes, not the objects, checks every nested field without
            // relying on each record's equals; the simple class name labels the failing record.
            assertArrayEquals(record.getClass().getSimpleName(), bytes, encode(codec, decoded));
        }
    }

    @Test
    public void urlLauncherRecordsRoundTrip() {
        assertRoundTrips(0, new ConfigBundle(true, false, Map.of("Referer", "x")), new BrowserOptions(true));
    }

    @Test
    public void videoPlayerRecordsRoundTrip() {
        // Enum constants go through the same path as records, and the null arguments in TextRecord
        // and TimedRecord check that an absent field survives the round trip.
        assertRoundTrips(1, StreamingFormat.HLS, ModeCode.PLATFORM_VIEW, new LongQuad(1, 2, 3, 4),
                new StatusHolder(ModeCode.TEXTURE_VIEW), new FlagHolder(true), new TextHolder("t"), new LabelHolder("l"),
                new PlatformVideoViewCreationParams(7), new RecordBundle("asset.mp4", StreamingFormat.DASH, Map.of("k", "v"), "pkg", 5L),
                new LongPair(1, 2), new PlaybackState(10, 20), new TextRecord("a", "b", "c", true, 1L, null, 3L, "d"),
                new TimedRecord(1, 2, "a", "b", false, 3L, null, 5L, "c"), new ListHolder(List.of(1L)),
                new MeasuredRecord(1, 2, "a", true, 3L, 4L, 5L, 1.5, "b"), new ListWrapper(List.of("x")));
    }

    @Test
    public void mapRecordsRoundTrip() {
        // Two null fields sit between set ones, so a null must not shift the values after it.
        SettingsRecord settings = new SettingsRecord(1L, 2L, null, true, null, 4L);
        SizedRecord sized = new SizedRecord(1000L, SizeUnit.BALANCED, 2L, true, 3L, 4L);
        // options nests SegmentHolder, DoublePair, settings, sized and three Anchor and Vector2
        // pairs, and is nested again inside CreationRecord below.
        DetailedRecord options = new DetailedRecord(true, new SegmentHolder(BOX), "style.json", new DoublePair(2.0, null),
                true, false, true, false, true, DetailStyle.SECOND, false, true, false, TrackingMode.TRACKING_COMPASS,
                DetailMode.GPS, settings, true, Anchor.TOP_LEFT, V, Anchor.BOTTOM_RIGHT, V, false, Anchor.TOP_RIGHT, V,
                5L, sized, DetailLevel.SECOND, 6L, null, true, false);
        // Each value is checked on its own with the kind-2 codec, from single enum constants up to
        // CreationRecord.
        assertRoundTrips(2, DownloadEventType.PROGRESS, Easing.EASE_OUT, TrackingMode.TRACKING_GPS, DetailMode.COMPASS,
                Anchor.BOTTOM_LEFT, DetailStyle.FIRST, SizeUnit.NO_POWER, DetailLevel.FIRST,
                new DownloadEvent(DownloadEventType.ERROR, 0.5, 1L, 2L, 3L, "code", "message", "data"), P, BOX,
                new Quad(P, Q, P, Q), V, new Rect(1, 2, 3, 4), CAMERA, new CameraPositionUpdate(CAMERA), new LatLngCameraUpdate(P),
                new PairRecord(BOX, new Rect(8, 8, 8, 8)), new LatLngZoomCameraUpdate(P, 14), new Range(10, -10), new Weighted(2, V),
                new ZoomInCameraUpdate(), new ZoomOutCameraUpdate(), new ZoomToCameraUpdate(5), new CameraBearingUpdate(90),
                new ScalarHolder(30), new SegmentHolder(BOX), new DoublePair(null, 20.0), settings, sized, options,
                new CreationRecord("style.json", options, CAMERA, true, 1L, false),
                new MetricRecord(1000L, P, 500.0, 90.0, 3.0, 5.0, null), new DoubleRecord(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7L),
                new WeightedRecord(7L, P, 1.0, 2.0, 3.0, 4.0, 5.0), new PairedRecord("feature-1", V, P, "layer"),
                new PolygonRecord("feature-2", V, P, Q, P, "layer"));
    }

    @Test
    public void otherPluginRecordsRoundTrip() {
        assertRoundTrips(3, EntryCode.FAILURE, ResultCode.STRONG, new TextQuad("a", "b", "c", "d"),
                new CodedPair(EntryCode.SUCCESS, "ok"), new FlagTriple(true, false, true));
    }

    /** The manual location fix is written point first, and read back with its time in place. */
    @Test
    public void manualLocationFixKeepsItsFields() {
        TaggedValueCodec codec = new TaggedValueCodec(2);
        // Speed, the fifth argument, is null here, so the asserts show it reads back as null while
        // time, position, altitude and bearing keep their values.
        MetricRecord fix = (MetricRecord) decode(codec, encode(codec, new MetricRecord(1000L, P, 500.0, 90.0, null, 5.0, null)));
        assertEquals(1000L, fix.time);
        assertEquals(P, fix.position);
        assertEquals(500.0, fix.altitude, 0);
        assertEquals(90.0, fix.bearing, 0);
        assertNull(fix.speed);
        // This PairedRecord has a Long id, where the round-trip test used a String, and the
        // decoded id must still equal 7L.
        PairedRecord tap = (PairedRecord) decode(codec, encode(codec, new PairedRecord(7L, V, P, "layer")));
        assertEquals(7L, tap.id);
        assertEquals("layer", tap.layerId);
    }

    @Test
    public void unknownEnumCodeDecodesToNull() {
        // Kind 0 is left out; its round-trip test lists no enum values.
        for (int kind : new int[]{1, 2, 3}) {
            TaggedValueCodec codec = new TaggedValueCodec(kind);
            TagWriter stream = new TagWriter();
            // A raw 0x82 byte goes before the value 99, and the expected null result shows that 99
            // matches no enum constant in any of the three kinds.
            stream.write(0x82);
            codec.writeTagged(stream, 99L);
            // The null takes the enum's place and the list's next value still decodes.
            TagWriter list = new TagWriter();
            // The bytes 12 and then 2 open a two-element list, as the expected result shows, and
            // the bytes written above become its first element.
            list.write(12);
            list.write(2);
            list.write(stream.buffer(), 0, stream.size());
            codec.writeTagged(list, "next");
            // Only the first size() bytes of the backing buffer are written data, so the array is
            // trimmed; Arrays.asList is used because List.of rejects null.
            assertEquals(Arrays.asList(null, "next"), decode(codec, Arrays.copyOf(list.buffer(), list.size())));
        }
    }

    /** A pigeon reply is [value] for a success, [code, message, details] for a failure. */
    @Test
    public void repliesCarryTheValueOrTheError() {
        List<Object> replies = new ArrayList<>();
        StandardCodec codec = new TaggedValueCodec(2);
        // Each reply is decoded with the same codec, so replies holds the list that a caller would
        // receive.
        ListSink sink = new ListSink(0, (MessengerHolder.Reply) reply -> replies.add(codec.decodeMessage(reply)), codec);
        // With flag 0 a success passes its value on, so the reply is ["style-id"].
        new ResultReplier(sink, 0).invoke(Result.box_impl("style-id"));
        // With flag 1 a success replies [null], and "dropped" is discarded.
        new ResultReplier(sink, 1).invoke(Result.box_impl("dropped"));
        // Flag 1 still reports a failure; a FlutterError becomes its code, message and details.
        new ResultReplier(sink, 1).invoke(Result.box_impl(new Result.Failure(new FlutterError("NO_STYLE", "not loaded", 3L))));
        // Any other Throwable becomes its simple class name, its toString() and a string that
        // holds its cause and stack trace.
        new ResultReplier(sink, 0).invoke(Result.box_impl(new Result.Failure(new IllegalStateException("broken"))));
        assertEquals(List.of("style-id"), replies.get(0));
        assertEquals(Arrays.asList((Object) null), replies.get(1));
        assertEquals(List.of("NO_STYLE", "not loaded", 3L), replies.get(2));
        List<?> error = (List<?>) replies.get(3);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: broken", error.get(1));
        // The cause prints as null because the exception was built without one.
        assertEquals(true, ((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
    }
}
