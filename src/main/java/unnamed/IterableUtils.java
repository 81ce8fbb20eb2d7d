package unnamed;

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
}
