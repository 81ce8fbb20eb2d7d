package unnamed;

/** A span filter: e tells whether a span of text is kept, and may mark the state; a returns the filter. */
public interface g30 {
    boolean e(CharSequence text, int start, int end, b82 state);

    Object a();
}
