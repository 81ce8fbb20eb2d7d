package unnamed;

/** Equality and hashing of the long fields of the player's value records. */
public final class ParcelUtils {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static int hashOf(long value) {
        return Long.hashCode(value);
    }
}
