package unnamed;

/** Character checks. */
public final class Preconditions {
    /** Kotlin's Char.isWhitespace: Java whitespace or a Unicode space character. */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
