package unnamed;

/** The state a span filter marks; cache holds its flag bits. */
public final class TypefaceEmojiRasterizer {
    public int cache;
}
