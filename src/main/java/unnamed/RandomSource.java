package unnamed;

import java.util.Random;

/** The default random source: draws from the platform random of the current thread. */
public final class RandomSource extends PlatformRandom {
    @Override
    public Random getRandom() {
        return Randoms.platformRandom.getRandom();
    }
}
