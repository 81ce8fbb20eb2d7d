package unnamed;

/** A shared byte table. */
public final class ByteArrays {
    public static final byte[] SHARED = new byte[0];
}
