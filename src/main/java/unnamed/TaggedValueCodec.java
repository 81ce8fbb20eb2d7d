/*
 * Adds custom binary encodings on top of StandardCodec for several families of value types, with
 * one family per kind value fixed at construction. writeTagged matches the value's class and
 * writes a single tag byte. It then writes either a long, for enum-like types, or a list of the
 * object's fields in a fixed order. readTagged mirrors this: under the same kind it matches the
 * tag byte, reads one value with readValue, and either maps a long back to an enum constant or
 * rebuilds the object from list positions. Tag bytes from 0x81 upward are reused in every kind, so
 * the same byte means a different type per kind, and a writer and reader agree only when both were
 * built with the same kind.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Final, so the tag tables below cannot be extended by overriding; any new type needs a new tag in
 * both readTagged and writeTagged under the same kind.
 */
public final class TaggedValueCodec extends StandardCodec {

    /**
     * Selects which tag table both methods use for the life of the instance: 0, 1 and 2 have their
     * own tables, and every other int, including negatives, falls to the default table.
     */
    public final int kind;

    public TaggedValueCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Unknown enum codes, a null payload and a payload that is not a List all give null here
     * rather than an exception; tags outside the selected table go to super.readTagged before
     * readValue is called, so the buffer is still positioned at the payload for the superclass.
     */
    @Override
    public final Object readTagged(byte tag, ByteBuffer buffer) {
        // The switch yields the decoded object, so each case must end in a yield; an if branch
        // that matches a tag yields from inside the branch, and control reaches the trailing yield
        // only when no tag matched.
        return switch (kind) {
            case 0 -> {
                // The cast matters because byte is signed: 0x81 as a byte is -127, and comparing
                // tag against the int 0x81 (129) without the cast would never match.
                if (tag == (byte) 0x81) {
                    var raw = readValue(buffer);
                    // The payload bytes have already been consumed by readValue, so a non-list
                    // payload returns null with the buffer moved past it, not rewound.
                    var p = raw instanceof List<?> x ? x : null;
                    // Primitive casts such as (boolean) unbox and throw NullPointerException on a
                    // null element, so indices 0 and 1 must be non-null, while index 2 may be
                    // null; the order matches the writer's firstFlag, secondFlag, entries.
                    yield p != null ? new ConfigBundle((boolean) p.get(0), (boolean) p.get(1), (Map) p.get(2)) : null;
                } else if (tag == (byte) 0x82) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Takes the single showTitle element that the writer sends under the same tag
                    // in kind 0.
                    yield p != null ? new BrowserOptions((boolean) p.get(0)) : null;
                }
                // Reached only for tags not listed in kind 0, for example 0x83, which kind 0
                // leaves to the superclass.
                yield super.readTagged(tag, buffer);
            }
            case 1 -> {
                if (tag == (byte) 0x81) {
                    // The enum is sent as a long, so anything else that readValue returns here
                    // makes the cast throw ClassCastException, while a null payload is allowed and
                    // handled below.
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        // Narrowing keeps only the low 32 bits: 5L becomes 5, but 4294967301L also
                        // becomes 5, so out-of-range values can alias a valid code.
                        int idx = (int) i.longValue();
                        // Linear scan over typeId; the first constant whose typeId equals the
                        // value wins, so if two constants share an id, the later one can never be
                        // decoded.
                        for (var v : StreamingFormat.values()) {
                            if (v.typeId == idx) yield v;
                        }
                        // An id with no matching constant decodes to null instead of failing, so
                        // callers receive null for codes that the reading side does not know.
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x82) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        // Same lookup as tag 0x81 but keyed on the code field of ModeCode.
                        for (var v : ModeCode.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x83) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // All four elements are cast with primitive long, so none may be null; the
                    // order is first, second, third, fourth as written.
                    yield p != null ? new LongQuad((long) p.get(0), (long) p.get(1), (long) p.get(2), (long) p.get(3)) : null;
                } else if (tag == (byte) 0x84) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The cast requires element 0 to arrive already decoded as a ModeCode, or as
                    // null; a bare Long there would throw ClassCastException.
                    yield p != null ? new StatusHolder((ModeCode) p.get(0)) : null;
                } else if (tag == (byte) 0x85) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new FlagHolder((boolean) p.get(0)) : null;
                } else if (tag == (byte) 0x86) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // TextHolder and LabelHolder under 0x87 have the same shape of one String and
                    // differ only by tag, so swapping the two tags would silently change the
                    // resulting type.
                    yield p != null ? new TextHolder((String) p.get(0)) : null;
                } else if (tag == (byte) 0x87) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new LabelHolder((String) p.get(0)) : null;
                } else if (tag == (byte) 0x88) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // playerId is read with a primitive long cast, so a null element throws
                    // instead of yielding a holder with no id.
                    yield p != null ? new PlatformVideoViewCreationParams((long) p.get(0)) : null;
                } else if (tag == (byte) 0x89) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Index 1 must already be a StreamingFormat, meaning a nested value under tag
                    // 0x81, and only index 4 is a nullable boxed Long; indices follow the writer's
                    // firstText, format, entries, secondText, number.
                    yield p != null ? new RecordBundle((String) p.get(0), (StreamingFormat) p.get(1), (Map) p.get(2), (String) p.get(3), (Long) p.get(4)) : null;
                } else if (tag == (byte) 0x8A) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new LongPair((long) p.get(0), (long) p.get(1)) : null;
                } else if (tag == (byte) 0x8B) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Same wire shape as LongPair under 0x8A, two non-null longs, with
                    // playPosition at index 0 and bufferPosition at index 1.
                    yield p != null ? new PlaybackState((long) p.get(0), (long) p.get(1)) : null;
                } else if (tag == (byte) 0x8C) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Eight elements: only index 3 is a primitive boolean that must be non-null,
                    // and the Long elements at 4 to 6 may be null.
                    yield p != null ? new TextRecord((String) p.get(0), (String) p.get(1), (String) p.get(2), (boolean) p.get(3), (Long) p.get(4), (Long) p.get(5), (Long) p.get(6), (String) p.get(7)) : null;
                } else if (tag == (byte) 0x8D) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Nine elements, with primitive longs at 0 and 1 and a primitive boolean at 4,
                    // which must be present; index order follows the writer at the TimedRecord
                    // branch.
                    yield p != null ? new TimedRecord((long) p.get(0), (long) p.get(1), (String) p.get(2), (String) p.get(3), (boolean) p.get(4), (Long) p.get(5), (Long) p.get(6), (Long) p.get(7), (String) p.get(8)) : null;
                } else if (tag == (byte) 0x8E) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The inner List is passed as the raw object that readValue produced, with no
                    // per-element type checks.
                    yield p != null ? new ListHolder((List) p.get(0)) : null;
                } else if (tag == (byte) 0x8F) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Like TimedRecord but with a String at index 2 and a nullable Double at index
                    // 7, taken from the writer's value field.
                    yield p != null ? new MeasuredRecord((long) p.get(0), (long) p.get(1), (String) p.get(2), (boolean) p.get(3), (Long) p.get(4), (Long) p.get(5), (Long) p.get(6), (Double) p.get(7), (String) p.get(8)) : null;
                } else if (tag == (byte) 0x90) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Same shape as ListHolder under its own tag 0x90.
                    yield p != null ? new ListWrapper((List) p.get(0)) : null;
                }
                // Tags above 0x90, and those below 0x81, are left to the superclass in kind 1.
                yield super.readTagged(tag, buffer);
            }
            case 2 -> {
                if (tag == (byte) 0x81) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        // Table 2 starts again at 0x81, so a 0x81 written under kind 1, a
                        // StreamingFormat, would be read here as a DownloadEventType.
                        for (var v : DownloadEventType.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x82) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : Easing.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x83) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : TrackingMode.values()) {
                            // TrackingMode is matched on its value field, not code; the writer
                            // sends the same field, so the two must change together.
                            if (v.value == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x84) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : DetailMode.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x85) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : Anchor.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x86) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : DetailStyle.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x87) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : SizeUnit.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x88) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : DetailLevel.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x89) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Element 7 is passed through uncast, so whatever readValue decoded there
                    // reaches DownloadEvent as is; index 0 must already be a DownloadEventType
                    // decoded from tag 0x81.
                    yield p != null ? new DownloadEvent((DownloadEventType) p.get(0), (Double) p.get(1), (Long) p.get(2), (Long) p.get(3), (Long) p.get(4), (String) p.get(5), (String) p.get(6), p.get(7)) : null;
                } else if (tag == (byte) 0x8A) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // A primitive double cast on an Object requires a Double, so a Long element
                    // (for example 10L instead of 10.0) throws ClassCastException rather than
                    // converting.
                    yield p != null ? new PgLatLng((double) p.get(0), (double) p.get(1)) : null;
                } else if (tag == (byte) 0x8B) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Both elements must be nested PgLatLng values written under tag 0x8A, or
                    // null.
                    yield p != null ? new EntityValue((PgLatLng) p.get(0), (PgLatLng) p.get(1)) : null;
                } else if (tag == (byte) 0x8C) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Four nested points in the writer's order firstPoint to fourthPoint.
                    yield p != null ? new Quad((PgLatLng) p.get(0), (PgLatLng) p.get(1), (PgLatLng) p.get(2), (PgLatLng) p.get(3)) : null;
                } else if (tag == (byte) 0x8D) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new Vector2((double) p.get(0), (double) p.get(1)) : null;
                } else if (tag == (byte) 0x8E) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Elements follow the writer's order left, top, right, bottom, all non-null
                    // doubles.
                    yield p != null ? new Rect((double) p.get(0), (double) p.get(1), (double) p.get(2), (double) p.get(3)) : null;
                } else if (tag == (byte) 0x8F) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The order is double, point, double, double, matching the writer's
                    // bearing, target, tilt, zoom.
                    yield p != null ? new CameraPositionRecord((double) p.get(0), (PgLatLng) p.get(1), (double) p.get(2), (double) p.get(3)) : null;
                } else if (tag == (byte) 0x90) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Wraps one nested CameraPositionRecord, which must have been written under
                    // tag 0x8F.
                    yield p != null ? new CameraPositionUpdate((CameraPositionRecord) p.get(0)) : null;
                } else if (tag == (byte) 0x91) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new LatLngCameraUpdate((PgLatLng) p.get(0)) : null;
                } else if (tag == (byte) 0x92) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Element 0 must be an EntityValue (tag 0x8B) and element 1 a Rect (tag 0x8E).
                    yield p != null ? new PairRecord((EntityValue) p.get(0), (Rect) p.get(1)) : null;
                } else if (tag == (byte) 0x93) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The point may be null, but the zoom at index 1 is a primitive double and
                    // must be present.
                    yield p != null ? new LatLngZoomCameraUpdate((PgLatLng) p.get(0), (double) p.get(1)) : null;
                } else if (tag == (byte) 0x94) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new Range((double) p.get(0), (double) p.get(1)) : null;
                } else if (tag == (byte) 0x95) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Weight first, then a nested Vector2 from tag 0x8D, matching the writer's
                    // weight, vector order.
                    yield p != null ? new Weighted((double) p.get(0), (Vector2) p.get(1)) : null;
                } else if (tag == (byte) 0x96) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The list is only checked for being a List; its contents are ignored, so the
                    // empty list that the writer sends and any longer list both yield a new
                    // ZoomInCameraUpdate.
                    yield p != null ? new ZoomInCameraUpdate() : null;
                } else if (tag == (byte) 0x97) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Same rule as tag 0x96: only being a list matters.
                    yield p != null ? new ZoomOutCameraUpdate() : null;
                } else if (tag == (byte) 0x98) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new ZoomToCameraUpdate((double) p.get(0)) : null;
                } else if (tag == (byte) 0x99) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new CameraBearingUpdate((double) p.get(0)) : null;
                } else if (tag == (byte) 0x9A) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new ScalarHolder((double) p.get(0)) : null;
                } else if (tag == (byte) 0x9B) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    yield p != null ? new SegmentHolder((EntityValue) p.get(0)) : null;
                } else if (tag == (byte) 0x9C) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Boxed Double casts, so either element may be null without failing.
                    yield p != null ? new DoublePair((Double) p.get(0), (Double) p.get(1)) : null;
                } else if (tag == (byte) 0x9D) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Index 3 is a primitive boolean and must be non-null, while index 4 is a
                    // boxed Boolean and may be null.
                    yield p != null ? new SettingsRecord((Long) p.get(0), (Long) p.get(1), (Long) p.get(2), (boolean) p.get(3), (Boolean) p.get(4), (Long) p.get(5)) : null;
                } else if (tag == (byte) 0x9E) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Index 1 must be a SizeUnit decoded from tag 0x87; every other element is
                    // boxed and nullable.
                    yield p != null ? new SizedRecord((Long) p.get(0), (SizeUnit) p.get(1), (Long) p.get(2), (Boolean) p.get(3), (Long) p.get(4), (Long) p.get(5)) : null;
                } else if (tag == (byte) 0x9F) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Thirty-one elements, indices 0 to 30, each taken in the writer's order;
                    // nested values must already be decoded: index 1 from 0x9B, 3 from 0x9C, 9
                    // from 0x86, 13 from 0x83, 14 from 0x84, 15 from 0x9D, 17, 19 and 22 from
                    // 0x85, 18, 20 and 23 from 0x8D, 25 from 0x9E and 26 from 0x88.
                    yield p != null ? new DetailedRecord((Boolean) p.get(0), (SegmentHolder) p.get(1), (String) p.get(2), (DoublePair) p.get(3), (Boolean) p.get(4), (Boolean) p.get(5), (Boolean) p.get(6), (Boolean) p.get(7), (Boolean) p.get(8), (DetailStyle) p.get(9), (Boolean) p.get(10), (Boolean) p.get(11), (Boolean) p.get(12), (TrackingMode) p.get(13), (DetailMode) p.get(14), (SettingsRecord) p.get(15), (Boolean) p.get(16), (Anchor) p.get(17), (Vector2) p.get(18), (Anchor) p.get(19), (Vector2) p.get(20), (Boolean) p.get(21), (Anchor) p.get(22), (Vector2) p.get(23), (Long) p.get(24), (SizedRecord) p.get(25), (DetailLevel) p.get(26), (Long) p.get(27), (Boolean) p.get(28), (Boolean) p.get(29), (Boolean) p.get(30)) : null;
                } else if (tag == (byte) 0xA0) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Indices 3 and 5 use primitive boolean casts and must be present; index 1 is
                    // a nested DetailedRecord and index 2 a nested CameraPositionRecord.
                    yield p != null ? new CreationRecord((String) p.get(0), (DetailedRecord) p.get(1), (CameraPositionRecord) p.get(2), (boolean) p.get(3), (Long) p.get(4), (boolean) p.get(5)) : null;
                } else if (tag == (byte) 0xA1) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // On the wire position comes first and time second, but the constructor takes
                    // time first, so p.get(1) is passed before p.get(0); time must be a non-null
                    // long.
                    yield p != null ? new MetricRecord((long) p.get(1), (PgLatLng) p.get(0), (Double) p.get(2), (Double) p.get(3), (Double) p.get(4), (Double) p.get(5), (Double) p.get(6)) : null;
                } else if (tag == (byte) 0xA2) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Six nullable Doubles followed by a primitive long at index 6, which must be
                    // present.
                    yield p != null ? new DoubleRecord((Double) p.get(0), (Double) p.get(1), (Double) p.get(2), (Double) p.get(3), (Double) p.get(4), (Double) p.get(5), (long) p.get(6)) : null;
                } else if (tag == (byte) 0xA3) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // The number is written last (index 6) but passed as the first constructor
                    // argument, followed by the point at index 0 and the five Doubles at 1 to 5.
                    yield p != null ? new WeightedRecord((long) p.get(6), (PgLatLng) p.get(0), (Double) p.get(1), (Double) p.get(2), (Double) p.get(3), (Double) p.get(4), (Double) p.get(5)) : null;
                } else if (tag == (byte) 0xA4) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Index 0 is passed uncast as Object, so any decoded value is accepted there.
                    yield p != null ? new PairedRecord(p.get(0), (Vector2) p.get(1), (PgLatLng) p.get(2), (String) p.get(3)) : null;
                } else if (tag == (byte) 0xA5) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // As with PairedRecord, index 0 is passed uncast, followed by a Vector2, three
                    // points and a String in the writer's order.
                    yield p != null ? new PolygonRecord(p.get(0), (Vector2) p.get(1), (PgLatLng) p.get(2), (PgLatLng) p.get(3), (PgLatLng) p.get(4), (String) p.get(5)) : null;
                }
                // Tags above 0xA5 go to the superclass in kind 2.
                yield super.readTagged(tag, buffer);
            }
            // Used for every kind other than 0, 1 and 2, so those instances all share this small
            // table.
            default -> {
                if (tag == (byte) 0x81) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : EntryCode.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x82) {
                    var i = (Long) readValue(buffer);
                    if (i != null) {
                        int idx = (int) i.longValue();
                        for (var v : ResultCode.values()) {
                            if (v.code == idx) yield v;
                        }
                        yield null;
                    } else {
                        yield null;
                    }
                } else if (tag == (byte) 0x83) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Four Strings in the writer's order first to fourth, each of which may be
                    // null.
                    yield p != null ? new TextQuad((String) p.get(0), (String) p.get(1), (String) p.get(2), (String) p.get(3)) : null;
                } else if (tag == (byte) 0x84) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // Index 0 must already be an EntryCode decoded from tag 0x81 in this same
                    // table.
                    yield p != null ? new CodedPair((EntryCode) p.get(0), (String) p.get(1)) : null;
                } else if (tag == (byte) 0x85) {
                    var raw = readValue(buffer);
                    var p = raw instanceof List<?> x ? x : null;
                    // All three are primitive boolean casts, so a null element throws
                    // NullPointerException.
                    yield p != null ? new FlagTriple((boolean) p.get(0), (boolean) p.get(1), (boolean) p.get(2)) : null;
                }
                // Any tag other than 0x81 to 0x85 goes to the superclass in this table.
                yield super.readTagged(tag, buffer);
            }
        };
    }

    /**
     * Writes the tag byte first and the payload second, which is the order in which readTagged
     * consumes them; a null value or an unlisted type reaches super.writeTagged unchanged.
     */
    @Override
    public final void writeTagged(TagWriter stream, Object value) {
        // A plain switch statement: each branch either writes a tag with its payload or delegates,
        // and nothing is returned.
        switch (kind) {
            case 0 -> {
                // Only exact types listed in the current kind are caught; a ConfigBundle passed to
                // an instance with kind 1 is not matched there and goes to the superclass.
                if (value instanceof ConfigBundle) {
                    stream.write(0x81);
                    // The recursive call passes a list, which matches none of this kind's types
                    // and so is written by the superclass; list order sets the indices that
                    // readTagged reads, here 0, 1 and 2.
                    writeTagged(stream, Collections.listOf(((ConfigBundle) value).firstFlag, ((ConfigBundle) value).secondFlag, ((ConfigBundle) value).entries));
                } else if (value instanceof BrowserOptions) {
                    stream.write(0x82);
                    // Sent as a one-element list so the reader's index-0 access finds showTitle.
                    writeTagged(stream, Collections.single(((BrowserOptions) value).showTitle));
                } else {
                    super.writeTagged(stream, value);
                }
            }
            case 1 -> {
                if (value instanceof StreamingFormat) {
                    stream.write(0x81);
                    // The int id is widened to long, for example 3 becomes 3L, because the reader
                    // casts the payload to Long and narrows it back to int.
                    writeTagged(stream, (long) ((StreamingFormat) value).typeId);
                } else if (value instanceof ModeCode) {
                    stream.write(0x82);
                    writeTagged(stream, (long) ((ModeCode) value).code);
                } else if (value instanceof LongQuad) {
                    stream.write(0x83);
                    // Order first, second, third, fourth becomes indices 0 to 3 on the reader
                    // side.
                    writeTagged(stream, Collections.listOf(((LongQuad) value).first, ((LongQuad) value).second, ((LongQuad) value).third, ((LongQuad) value).fourth));
                } else if (value instanceof StatusHolder) {
                    stream.write(0x84);
                    // The ModeCode inside the list is written again through writeTagged, so under
                    // kind 1 it gets its own 0x82 tag, which the reader's ModeCode cast depends
                    // on.
                    writeTagged(stream, Collections.single(((StatusHolder) value).mode));
                } else if (value instanceof FlagHolder) {
                    stream.write(0x85);
                    writeTagged(stream, Collections.single(((FlagHolder) value).flag));
                } else if (value instanceof TextHolder) {
                    stream.write(0x86);
                    writeTagged(stream, Collections.single(((TextHolder) value).text));
                } else if (value instanceof LabelHolder) {
                    stream.write(0x87);
                    writeTagged(stream, Collections.single(((LabelHolder) value).label));
                } else if (value instanceof PlatformVideoViewCreationParams) {
                    stream.write(0x88);
                    writeTagged(stream, Collections.single(((PlatformVideoViewCreationParams) value).playerId));
                } else if (value instanceof RecordBundle) {
                    stream.write(0x89);
                    // This order must stay aligned with the reader's casts: String,
                    // StreamingFormat, Map, String, Long.
                    writeTagged(stream, Collections.listOf(((RecordBundle) value).firstText, ((RecordBundle) value).format, ((RecordBundle) value).entries, ((RecordBundle) value).secondText, ((RecordBundle) value).number));
                } else if (value instanceof LongPair) {
                    stream.write(0x8A);
                    writeTagged(stream, Collections.listOf(((LongPair) value).first, ((LongPair) value).second));
                } else if (value instanceof PlaybackState) {
                    stream.write(0x8B);
                    // playPosition is written before bufferPosition; swapping them here would swap
                    // them after decoding without any error.
                    writeTagged(stream, Collections.listOf(((PlaybackState) value).playPosition, ((PlaybackState) value).bufferPosition));
                } else if (value instanceof TextRecord) {
                    stream.write(0x8C);
                    // Eight fields; the flag at position 3 is read back with a primitive cast, so
                    // it must not be null here.
                    writeTagged(stream, Collections.listOf(((TextRecord) value).firstText, ((TextRecord) value).secondText, ((TextRecord) value).thirdText, ((TextRecord) value).flag, ((TextRecord) value).firstNumber, ((TextRecord) value).secondNumber, ((TextRecord) value).thirdNumber, ((TextRecord) value).fourthText));
                } else if (value instanceof TimedRecord) {
                    stream.write(0x8D);
                    // Nine fields in the order that the reader's TimedRecord constructor call
                    // expects.
                    writeTagged(stream, Collections.listOf(((TimedRecord) value).firstNumber, ((TimedRecord) value).secondNumber, ((TimedRecord) value).firstText, ((TimedRecord) value).secondText, ((TimedRecord) value).flag, ((TimedRecord) value).thirdNumber, ((TimedRecord) value).fourthNumber, ((TimedRecord) value).fifthNumber, ((TimedRecord) value).thirdText));
                } else if (value instanceof ListHolder) {
                    stream.write(0x8E);
                    writeTagged(stream, Collections.single(((ListHolder) value).items));
                } else if (value instanceof MeasuredRecord) {
                    stream.write(0x8F);
                    // The value field sits at position 7, where the reader casts to Double.
                    writeTagged(stream, Collections.listOf(((MeasuredRecord) value).firstNumber, ((MeasuredRecord) value).secondNumber, ((MeasuredRecord) value).firstText, ((MeasuredRecord) value).flag, ((MeasuredRecord) value).thirdNumber, ((MeasuredRecord) value).fourthNumber, ((MeasuredRecord) value).fifthNumber, ((MeasuredRecord) value).value, ((MeasuredRecord) value).secondText));
                } else if (value instanceof ListWrapper) {
                    stream.write(0x90);
                    writeTagged(stream, Collections.single(((ListWrapper) value).items));
                } else {
                    super.writeTagged(stream, value);
                }
            }
            case 2 -> {
                if (value instanceof DownloadEventType) {
                    stream.write(0x81);
                    // Same widening to long as the other enums; the reader scans DownloadEventType
                    // constants for this code.
                    writeTagged(stream, (long) ((DownloadEventType) value).code);
                } else if (value instanceof Easing) {
                    stream.write(0x82);
                    writeTagged(stream, (long) ((Easing) value).code);
                } else if (value instanceof TrackingMode) {
                    stream.write(0x83);
                    // Uses the value field, not code, matching the reader's lookup for tag 0x83.
                    writeTagged(stream, (long) ((TrackingMode) value).value);
                } else if (value instanceof DetailMode) {
                    stream.write(0x84);
                    writeTagged(stream, (long) ((DetailMode) value).code);
                } else if (value instanceof Anchor) {
                    stream.write(0x85);
                    writeTagged(stream, (long) ((Anchor) value).code);
                } else if (value instanceof DetailStyle) {
                    stream.write(0x86);
                    writeTagged(stream, (long) ((DetailStyle) value).code);
                } else if (value instanceof SizeUnit) {
                    stream.write(0x87);
                    writeTagged(stream, (long) ((SizeUnit) value).code);
                } else if (value instanceof DetailLevel) {
                    stream.write(0x88);
                    writeTagged(stream, (long) ((DetailLevel) value).code);
                } else if (value instanceof DownloadEvent) {
                    stream.write(0x89);
                    // Eight fields; data at position 7 is written as whatever value it holds and
                    // read back uncast.
                    writeTagged(stream, Collections.listOf(((DownloadEvent) value).kind, ((DownloadEvent) value).progress, ((DownloadEvent) value).completedResourceCount, ((DownloadEvent) value).requiredResourceCount, ((DownloadEvent) value).completedResourceSize, ((DownloadEvent) value).errorCode, ((DownloadEvent) value).errorMessage, ((DownloadEvent) value).data));
                } else if (value instanceof PgLatLng) {
                    stream.write(0x8A);
                    // Latitude at index 0 and longitude at index 1; both come back through
                    // primitive double casts.
                    writeTagged(stream, Collections.listOf(((PgLatLng) value).latitude, ((PgLatLng) value).longitude));
                } else if (value instanceof EntityValue) {
                    stream.write(0x8B);
                    // Each point inside the list is itself written as a tagged PgLatLng via this
                    // method's recursion.
                    writeTagged(stream, Collections.listOf(((EntityValue) value).firstPoint, ((EntityValue) value).secondPoint));
                } else if (value instanceof Quad) {
                    stream.write(0x8C);
                    writeTagged(stream, Collections.listOf(((Quad) value).firstPoint, ((Quad) value).secondPoint, ((Quad) value).thirdPoint, ((Quad) value).fourthPoint));
                } else if (value instanceof Vector2) {
                    stream.write(0x8D);
                    writeTagged(stream, Collections.listOf(((Vector2) value).x, ((Vector2) value).y));
                } else if (value instanceof Rect) {
                    stream.write(0x8E);
                    // Order left, top, right, bottom, matching the reader's Rect indices 0 to 3.
                    writeTagged(stream, Collections.listOf(((Rect) value).left, ((Rect) value).top, ((Rect) value).right, ((Rect) value).bottom));
                } else if (value instanceof CameraPositionRecord) {
                    stream.write(0x8F);
                    writeTagged(stream, Collections.listOf(((CameraPositionRecord) value).bearing, ((CameraPositionRecord) value).target, ((CameraPositionRecord) value).tilt, ((CameraPositionRecord) value).zoom));
                } else if (value instanceof CameraPositionUpdate) {
                    stream.write(0x90);
                    // The nested CameraPositionRecord is written with its own 0x8F tag inside the
                    // one-element list.
                    writeTagged(stream, Collections.single(((CameraPositionUpdate) value).position));
                } else if (value instanceof LatLngCameraUpdate) {
                    stream.write(0x91);
                    writeTagged(stream, Collections.single(((LatLngCameraUpdate) value).point));
                } else if (value instanceof PairRecord) {
                    stream.write(0x92); // 146
                    writeTagged(stream, Collections.listOf(((PairRecord) value).entity, ((PairRecord) value).rect));
                } else if (value instanceof LatLngZoomCameraUpdate) {
                    stream.write(0x93); // 147
                    writeTagged(stream, Collections.listOf(((LatLngZoomCameraUpdate) value).point, ((LatLngZoomCameraUpdate) value).zoom));
                } else if (value instanceof Range) {
                    stream.write(0x94); // 148
                    writeTagged(stream, Collections.listOf(((Range) value).lower, ((Range) value).upper));
                } else if (value instanceof Weighted) {
                    stream.write(0x95); // 149
                    writeTagged(stream, Collections.listOf(((Weighted) value).weight, ((Weighted) value).vector));
                } else if (value instanceof ZoomInCameraUpdate) {
                    stream.write(0x96); // 150
                    // These types have no fields, so an empty list is enough; the reader only
                    // checks that the payload is a list.
                    writeTagged(stream, EmptyList.EMPTY);
                } else if (value instanceof ZoomOutCameraUpdate) {
                    stream.write(0x97); // 151
                    writeTagged(stream, EmptyList.EMPTY);
                } else if (value instanceof ZoomToCameraUpdate) {
                    stream.write(0x98); // 152
                    // A single zoom value, read back at index 0 with a primitive double cast.
                    writeTagged(stream, Collections.single(((ZoomToCameraUpdate) value).zoom));
                } else if (value instanceof CameraBearingUpdate) {

                    stream.write(0x99);
                    writeTagged(stream, Collections.single(((CameraBearingUpdate) value).bearing));
                } else if (value instanceof ScalarHolder) {
                    stream.write(0x9A); // 154
                    writeTagged(stream, Collections.single(((ScalarHolder) value).value));
                } else if (value instanceof SegmentHolder) {
                    stream.write(0x9B); // 155
                    // The nested EntityValue is written under its own 0x8B tag.
                    writeTagged(stream, Collections.single(((SegmentHolder) value).entity));
                } else if (value instanceof DoublePair) {
                    stream.write(0x9C); // 156
                    writeTagged(stream, Collections.listOf(((DoublePair) value).first, ((DoublePair) value).second));
                } else if (value instanceof SettingsRecord) {
                    stream.write(0x9D); // 157
                    // The firstFlag at position 3 must be non-null because the reader unboxes it;
                    // secondFlag at position 4 is read boxed.
                    writeTagged(stream, Collections.listOf(((SettingsRecord) value).firstNumber, ((SettingsRecord) value).secondNumber, ((SettingsRecord) value).thirdNumber, ((SettingsRecord) value).firstFlag, ((SettingsRecord) value).secondFlag, ((SettingsRecord) value).fourthNumber));
                } else if (value instanceof SizedRecord) {
                    stream.write(0x9E); // 158
                    writeTagged(stream, Collections.listOf(((SizedRecord) value).firstNumber, ((SizedRecord) value).unit, ((SizedRecord) value).secondNumber, ((SizedRecord) value).flag, ((SizedRecord) value).thirdNumber, ((SizedRecord) value).fourthNumber));
                } else if (value instanceof DetailedRecord) {
                    stream.write(0x9F); // 159
                    // Thirty-one fields; adding, removing or reordering any of them shifts every
                    // later index in the reader's DetailedRecord constructor call.
                    writeTagged(stream, Collections.listOf(((DetailedRecord) value).firstFlag, ((DetailedRecord) value).segment, ((DetailedRecord) value).text, ((DetailedRecord) value).pair, ((DetailedRecord) value).secondFlag, ((DetailedRecord) value).thirdFlag, ((DetailedRecord) value).fourthFlag, ((DetailedRecord) value).fifthFlag, ((DetailedRecord) value).sixthFlag, ((DetailedRecord) value).style, ((DetailedRecord) value).seventhFlag, ((DetailedRecord) value).eighthFlag, ((DetailedRecord) value).ninthFlag, ((DetailedRecord) value).trackingMode, ((DetailedRecord) value).mode, ((DetailedRecord) value).settings, ((DetailedRecord) value).tenthFlag, ((DetailedRecord) value).firstAnchor, ((DetailedRecord) value).firstOffset, ((DetailedRecord) value).secondAnchor, ((DetailedRecord) value).secondOffset, ((DetailedRecord) value).eleventhFlag, ((DetailedRecord) value).thirdAnchor, ((DetailedRecord) value).thirdOffset, ((DetailedRecord) value).firstNumber, ((DetailedRecord) value).sized, ((DetailedRecord) value).level, ((DetailedRecord) value).secondNumber, ((DetailedRecord) value).twelfthFlag, ((DetailedRecord) value).thirteenthFlag, ((DetailedRecord) value).fourteenthFlag));
                } else if (value instanceof CreationRecord) {
                    stream.write(0xA0); // 160
                    // The text, details and lookup fields come first; firstFlag and secondFlag at
                    // positions 3 and 5 are unboxed on read.
                    writeTagged(stream, Collections.listOf(((CreationRecord) value).text, ((CreationRecord) value).details, ((CreationRecord) value).lookup, ((CreationRecord) value).firstFlag, ((CreationRecord) value).number, ((CreationRecord) value).secondFlag));
                } else if (value instanceof MetricRecord) {
                    stream.write(0xA1); // 161
                    // Position is written first and time second; the reader swaps them when
                    // calling the MetricRecord constructor.
                    writeTagged(stream, Collections.listOf(((MetricRecord) value).position, ((MetricRecord) value).time, ((MetricRecord) value).altitude, ((MetricRecord) value).bearing, ((MetricRecord) value).speed, ((MetricRecord) value).accuracy, ((MetricRecord) value).verticalAccuracy));
                } else if (value instanceof DoubleRecord) {
                    stream.write(0xA2); // 162
                    writeTagged(stream, Collections.listOf(((DoubleRecord) value).firstValue, ((DoubleRecord) value).secondValue, ((DoubleRecord) value).thirdValue, ((DoubleRecord) value).fourthValue, ((DoubleRecord) value).fifthValue, ((DoubleRecord) value).sixthValue, ((DoubleRecord) value).number));
                } else if (value instanceof WeightedRecord) {
                    stream.write(0xA3); // 163
                    // The number is written last, at position 6, where the reader picks it up for
                    // the constructor's first argument.
                    writeTagged(stream, Collections.listOf(((WeightedRecord) value).point, ((WeightedRecord) value).firstValue, ((WeightedRecord) value).secondValue, ((WeightedRecord) value).thirdValue, ((WeightedRecord) value).fourthValue, ((WeightedRecord) value).fifthValue, ((WeightedRecord) value).number));
                } else if (value instanceof PairedRecord) {
                    stream.write(0xA4); // 164
                    // The id at position 0 is read back without a cast, so any type that the codec
                    // can write is kept as is.
                    writeTagged(stream, Collections.listOf(((PairedRecord) value).id, ((PairedRecord) value).point, ((PairedRecord) value).latLng, ((PairedRecord) value).layerId));
                } else if (value instanceof PolygonRecord) {
                    stream.write(0xA5); // 165
                    writeTagged(stream, Collections.listOf(((PolygonRecord) value).data, ((PolygonRecord) value).vector, ((PolygonRecord) value).firstPoint, ((PolygonRecord) value).secondPoint, ((PolygonRecord) value).thirdPoint, ((PolygonRecord) value).text));
                } else {
                    // Types with no entry in table 2, including plain lists and longs from the
                    // recursive calls above, are encoded by the superclass.
                    super.writeTagged(stream, value);
                }
            }
            default -> {
                // Shared by every kind outside 0 to 2; EntryCode and ResultCode are sent as
                // widened long codes like the enums in the other tables.
                if (value instanceof EntryCode) {
                    stream.write(0x81);
                    writeTagged(stream, (long) ((EntryCode) value).code);
                } else if (value instanceof ResultCode) {
                    stream.write(0x82);
                    writeTagged(stream, (long) ((ResultCode) value).code);
                } else if (value instanceof TextQuad) {
                    stream.write(0x83);
                    writeTagged(stream, Collections.listOf(((TextQuad) value).first, ((TextQuad) value).second, ((TextQuad) value).third, ((TextQuad) value).fourth));
                } else if (value instanceof CodedPair) {
                    stream.write(0x84);
                    // The EntryCode in position 0 is written through this method again and so
                    // carries its own 0x81 tag, as the reader's cast expects.
                    writeTagged(stream, Collections.listOf(((CodedPair) value).code, ((CodedPair) value).text));
                } else if (value instanceof FlagTriple) {
                    stream.write(0x85);
                    // Three flags that the reader unboxes, so none may be null.
                    writeTagged(stream, Collections.listOf(((FlagTriple) value).first, ((FlagTriple) value).second, ((FlagTriple) value).third));
                } else {
                    // Anything not matched in the default table, including the lists and longs
                    // produced above, is handled by the superclass.
                    super.writeTagged(stream, value);
                }
            }
        }
    }
}
