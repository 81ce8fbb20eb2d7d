package unnamed;

import java.util.Random;

/** A random source backed by a platform Random. */
public abstract class PlatformRandom {
    public abstract Random getRandom();
}
