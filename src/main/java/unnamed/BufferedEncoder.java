/*
 * Encoder contract whose default encodeToBytes runs encodeInto with default options over a byte
 * range, handing items to a sink tied to a fresh builder, then wraps the built sequence in an
 * EncodedResult.
 */
package unnamed;

public interface BufferedEncoder {
    int getSize();

    default EncodedResult encodeToBytes(byte[] bytes, int offset, int length) {
        ImmutableSeqBuilder builder = ImmutableSeq.builder();
        ForwardingConsumer sink = new ForwardingConsumer(29, builder);
        encodeInto(bytes, offset, length, EncodeOptions.DEFAULT, sink);
        return new EncodedResult(builder.build());
    }

    void encodeInto(byte[] bytes, int offset, int length, EncodeOptions options, ItemSink sink);

    default void reset() {
    }
}
