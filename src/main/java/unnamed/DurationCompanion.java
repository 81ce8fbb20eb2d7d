package unnamed;

/** The companion of the duration values. */
public final class DurationCompanion {
    public static final DurationCompanion INSTANCE = new DurationCompanion();
}
