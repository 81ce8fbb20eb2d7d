/*
 * Marks a nested list view as random access so index-based loops can be chosen for it; all
 * behaviour comes from NestedListView.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** A {@link NestedListView} over a random-access list. */
public final class RandomAccessNestedListView extends NestedListView implements RandomAccess {
    public RandomAccessNestedListView(MapBackedMultimap owner, Object key, List delegate, NestedListView parent) {
        super(owner, key, delegate, parent);
    }
}
