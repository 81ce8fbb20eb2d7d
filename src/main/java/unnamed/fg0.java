package unnamed;

/** A default value; INSTANCE is the shared instance. */
public final class fg0 {
    public static final fg0 INSTANCE = new fg0();
}
