package unnamed;

/** The shared random source. */
public final class Randoms {
    public static final PlatformRandom platformRandom = new ThreadLocalRandomSource();

    private Randoms() {
    }
}
