package unnamed;

/** A span filter: handleEmoji tells whether a span of text is kept, and may mark the state; getResult returns the filter. */
public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer state);

    Object getResult();
}
