package unnamed;

/**
 * Holds the standard base64 alphabet (RFC 4648).
 */
public abstract class Base64Alphabet {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Referencing ByteSequence.EMPTY makes sure its class is initialized first.
        ByteSequence empty = ByteSequence.EMPTY;
        STANDARD_ALPHABET =
                Utf8Bytes.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept
        Utf8Bytes.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
