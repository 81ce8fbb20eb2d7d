package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListHelpers {

    private ListHelpers() {
    }

    /** A list holding the one item. */
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }
}
