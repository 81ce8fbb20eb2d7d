package unnamed;

/**
 * Number parsing that answers null instead of throwing.
 */
public final class NumberParsing {

    private NumberParsing() {
    }

    /** The decimal long in text, or null when text is not one. */
    public static Long toLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
