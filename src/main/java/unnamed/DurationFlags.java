package unnamed;

/** The flags of an encoded duration. */
public final class DurationFlags {
    public static int value;
}
