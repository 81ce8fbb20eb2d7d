/*
 * Holds one shared BoundedCache, constructed with argument 8.
 */
package unnamed;

public final class ConstantsHolder {
    public static final BoundedCache SHARED_CACHE = new BoundedCache(8);
}
