package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text encodings used by default. */
public final class TextEncodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
