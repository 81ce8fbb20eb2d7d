package unnamed;

/** String comparisons. */
public final class StringUtils {
    /** Whether text holds prefix at offset, optionally ignoring case. */
    public static boolean startsWithAt(int offset, String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, prefix, 0, prefix.length());
    }
}
