package unnamed;

/**
 * Four easing kinds with fixed codes 0 to 3, plus one shared cache.
 */
public enum Easing {
  LINEAR(0),
  EASE_IN_OUT(1),
  EASE_OUT(2),
  FAST_OUT_LINEAR_IN(3);

  public static final BoundedCache SHARED_POOL = new BoundedCache(12);
  public final int code;

  Easing(int code) {

    this.code = code;
  }

}
