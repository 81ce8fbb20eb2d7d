package unnamed;

/** Value equality and hashing of doubles for the map's value records, as Double.equals does. */
public final class NumberUtils {
    public static boolean areEqual(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public static int hashOf(double value) {
        return Double.hashCode(value);
    }
}
