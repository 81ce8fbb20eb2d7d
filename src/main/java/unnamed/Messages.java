/*
 * Joins four values into one string by plain concatenation; join only forwards to concat.
 */
package unnamed;

/** String joining for error details. */
public final class Messages {
    private Messages() {
    }

    public static String concat(String a, Object b, String c, String d) {
        // A null b becomes the text null.
        return a + b + c + d;
    }

    public static String join(String a, Object b, String c, String d) {
        return concat(a, b, c, d);
    }
}
