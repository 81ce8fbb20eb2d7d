package unnamed;

/** Builds messages around a number. */
public final class MessageText {
    public static String of(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
