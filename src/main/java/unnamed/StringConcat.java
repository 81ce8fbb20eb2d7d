package unnamed;

/** String building helpers. */
public final class StringConcat {
    /** The prefix followed by the value: (0, "max < 1: ") gives "max < 1: 0". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
