/*
 * Hands out a Random held per thread by a SelectingThreadLocal, cast from whatever that thread
 * local yields.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomSource extends PlatformRandom {
  public final SelectingThreadLocal randomThreadLocal = new SelectingThreadLocal(1);

  @Override
  public final Random getRandom() {
    return ((Random) randomThreadLocal.get());
  }
}
