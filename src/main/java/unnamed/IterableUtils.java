package unnamed;

import java.util.Collection;

/** Iterable helpers. */
public final class IterableUtils {
    /** The items that pass the test, in order. */
    public static <T> Iterable<T> filter(Iterable<T> items, java.util.function.Predicate<? super T> test) {
        java.util.ArrayList<T> kept = new java.util.ArrayList<>();
        for (T item : items) {
            if (test.test(item)) kept.add(item);
        }
        return kept;
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
