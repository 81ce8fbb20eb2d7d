package unnamed;

/**
 * Character tables for writing numbers as text.
 */
public final class TextTables {
    /** The hexadecimal digits, lower case. */
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private TextTables() {
    }
}
