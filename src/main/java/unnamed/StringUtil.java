package unnamed;

import java.util.Objects;

/**
 * String comparisons.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True when both are null or both hold the same characters. */
    public static boolean isEqual(String first, String second) {
        return Objects.equals(first, second);
    }
}
