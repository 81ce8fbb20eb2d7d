package unnamed;

/** A default value; a is the shared instance. */
public final class fg0 {
    public static final fg0 a = new fg0();
}
