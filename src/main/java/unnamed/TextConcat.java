/*
 * Joins strings: appendAndBuild adds two strings to a caller's builder and returns all of its
 * content, while concat joins three.
 */
package unnamed;

/** String building helpers. */
public final class TextConcat {
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
