package unnamed;

public interface BufferedEncoder {
    int getSize();

    default EncodedResult encodeToBytes(byte[] bytes, int offset, int length) {
        ImmutableSeqBuilder builder = ImmutableSeq.builder();
        ForwardingConsumer sink = new ForwardingConsumer(29, builder);
        // Encodes from the start of the array; the offset is not used.
        encodeInto(bytes, 0, length, EncodeOptions.DEFAULT, sink);
        return new ListResult(builder.build());
    }

    void encodeInto(byte[] bytes, int offset, int length, EncodeOptions options, ItemSink sink);

    default void reset() {
    }
}
