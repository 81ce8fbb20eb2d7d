package unnamed;

import java.util.Objects;

/** Null-safe equality and hashing of record fields. */
public final class EqualityUtil {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hashOf(Object value) {
        return Objects.hashCode(value);
    }
}
