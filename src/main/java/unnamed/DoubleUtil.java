package unnamed;

/** Value equality and hashing of doubles for the camera updates, as Double.equals does. */
public final class DoubleUtil {
    public static boolean equalDoubles(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public static int hashDouble(double value) {
        return Double.hashCode(value);
    }
}
