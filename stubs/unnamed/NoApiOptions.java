package unnamed;

/** Part of the Play services location stand-in: the options of an API that takes none. */
public final class NoApiOptions {
    public static final NoApiOptions INSTANCE = new NoApiOptions();
}
