package unnamed;

import java.util.Collection;

/**
 * Sizes for lists made from other collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** The size of a collection, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** The capacity for a list made from items: their count, or 10 when unknown. */
    public static int capacityFor(Iterable<?> items) {
        return sizeOrDefault(items);
    }
}
