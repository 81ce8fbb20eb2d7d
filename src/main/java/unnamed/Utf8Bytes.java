package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes byte sequences from text. */
public final class Utf8Bytes {
    /** The UTF-8 bytes of the text. */
    public static ByteSequence encode(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }
}
