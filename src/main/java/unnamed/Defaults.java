/*
 * Fixes DEFAULT_FLAGS at 0 and triggers StartupRegistry initialization on class load.
 */
package unnamed;

public abstract class Defaults {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    StartupRegistry.INSTANCE.ensureInitialized();
  }

}
