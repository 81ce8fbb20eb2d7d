package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A client of a request protocol; finish ends a pending call. */
public abstract class ProtocolClient {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public abstract void finish(ResultCallback callback, boolean success);
}
