package unnamed;

/** The shared random sources. */
public final class Randoms {
    public static final PlatformRandom platformRandom = new ThreadLocalRandomSource();
    public static final RandomSource instance = new RandomSource();

    private Randoms() {
    }
}
