package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Shared empty arrays and the hash lookup of {@link ArraySet}; the element count of a context. */
public final class CollectionSupport {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /** Index of key in the set, or the bitwise complement of the slot where it would go. */
    public static int indexOf(ArraySet set, Object key, int hash) {
        int size = set.count;
        if (size == 0) {
            return ~0;
        }
        int lo = 0;
        int hi = size - 1;
        int index = -1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midHash = set.hashes[mid];
            if (midHash < hash) {
                lo = mid + 1;
            } else if (midHash > hash) {
                hi = mid - 1;
            } else {
                index = mid;
                break;
            }
        }
        if (index < 0) {
            return ~lo;
        }
        if (java.util.Objects.equals(key, set.values[index])) {
            return index;
        }
        int end = index + 1;
        for (; end < size && set.hashes[end] == hash; end++) {
            if (java.util.Objects.equals(key, set.values[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && set.hashes[i] == hash; i--) {
            if (java.util.Objects.equals(key, set.values[i])) {
                return i;
            }
        }
        return ~end;
    }

    /** How many elements the context holds. */
    public static Object countContextElements(CoroutineContext context) {
        return context.fold(0, (count, element) -> count + 1);
    }
}
