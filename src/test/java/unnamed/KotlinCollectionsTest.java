/*
 * Exercises the collection helpers on concrete input. ArraySet is tested with colliding hash
 * codes, nulls, growth and shrinking. NavigableKeySet and NestedListView write their changes back
 * into a MapBackedMultimap and must keep its totalSize in step. NonNullList is tested for refusing
 * nulls. Where the backing map is filled directly, the test sets totalSize by hand, then checks
 * both the view and the underlying map after each change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collection pieces on real input. */
@RunWith(RobolectricTestRunner.class)
public class KotlinCollectionsTest {
    @Test
    public void arraySetAddsFindsAndRemovesByHashWithNulls() {
        ArraySet set = new ArraySet(0);
        // "Aa" and "BB" share a hash code, so they sit side by side under one hash.
        assertTrue(set.add("Aa"));
        assertTrue(set.add("BB"));
        assertTrue(set.add(null));
        // Adding an element that is already present, including null, returns false and leaves the
        // size at 3.
        assertFalse(set.add("BB"));
        assertFalse(set.add(null));
        assertEquals(3, set.size());
        assertTrue(set.contains("Aa") && set.contains("BB") && set.contains(null));
        // "Ab" hashes one above "Aa", so it is reported absent even though a neighbouring hash is
        // present.
        assertFalse(set.contains("Ab"));
        assertTrue(set.remove("Aa"));
        assertFalse(set.contains("Aa"));
        // Removing one of the colliding pair must leave the other still findable.
        assertTrue(set.contains("BB"));
        assertTrue(set.remove(null));
        assertFalse(set.contains(null));
        assertEquals(1, set.size());
    }

    @Test
    public void arraySetGrowsShrinksAndRemovesThroughItsIterator() {
        ArraySet set = new ArraySet(0);
        for (int i = 0; i < 30; i++) {
            set.add(i);
        }
        assertEquals(30, set.size());
        for (int i = 0; i < 30; i++) {
            assertTrue(set.contains(i));
        }
        // Removing through the iterator keeps only the multiples of 3 from 0 to 27, which is ten
        // values.
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            if ((Integer) it.next() % 3 != 0) {
                it.remove();
            }
        }
        assertEquals(10, set.size());
        // After 30 adds the backing array held at least 30 slots, so a shorter array shows that
        // removal shrank it.
        assertTrue(set.values.length < 30);
        assertTrue(set.contains(27));
        assertFalse(set.contains(28));
    }

    @Test
    public void navigableKeySetViewsWriteThroughToTheirMap() {
        TreeMap map = new TreeMap();
        MapBackedMultimap multimap = new MapBackedMultimap(map);
        map.put("a", new ArrayList(Arrays.asList(1, 2)));
        map.put("b", new ArrayList(Arrays.asList(3)));
        map.put("c", new ArrayList(Arrays.asList(4, 5, 6)));
        // Filling the map directly bypasses the multimap, so its total is set by hand to the 6
        // values present.
        multimap.totalSize = 6;
        NavigableKeySet keys = new NavigableKeySet(multimap, map);

        // headSet("c", false) excludes "c". Removing "a" through this view drops its two values,
        // so the total falls from 6 to 4.
        NavigableSet head = keys.headSet("c", false);
        assertEquals(Arrays.asList("a", "b"), new ArrayList(head));
        assertTrue(head.remove("a"));
        assertFalse(map.containsKey("a"));
        assertEquals(4, multimap.totalSize);

        // The first key of the descending view is the last key, "c". Polling it removes its three
        // values, so the total goes from 4 to 1.
        assertEquals("c", keys.descendingSet().pollFirst());
        assertEquals(Arrays.asList("b"), new ArrayList(map.keySet()));
        assertEquals(1, multimap.totalSize);
        // ceiling("a") passes over the removed "a" and finds "b".
        assertEquals("b", keys.ceiling("a"));
        assertEquals("b", keys.pollFirst());
        assertTrue(map.isEmpty());
        assertEquals(0, multimap.totalSize);
        // Polling an empty set returns null instead of throwing.
        assertNull(keys.pollLast());
    }

    @Test
    public void nestedListViewKeepsTheTotalAndDropsAnEmptiedKey() {
        Map map = new HashMap();
        MapBackedMultimap multimap = new MapBackedMultimap(map);
        // The view starts on an empty list that is not yet in the map. After the adds, the list is
        // found under "k".
        NestedListView view = new NestedListView(multimap, "k", new ArrayList(), null);
        view.add("x");
        view.addAll(Arrays.asList("y", "z"));
        assertEquals(Arrays.asList("x", "y", "z"), map.get("k"));
        assertEquals(3, multimap.totalSize);

        // Removing through a subList and through an iterator each lowers the total by one.
        List sub = view.subList(1, 3);
        sub.remove("y");
        assertEquals(2, multimap.totalSize);
        Iterator it = view.iterator();
        it.next();
        it.remove();
        assertEquals(1, multimap.totalSize);
        // Emptying the list removes "k" from the map. The view still works, and adding through a
        // fresh list iterator puts the key back.
        view.remove("z");
        assertEquals(0, multimap.totalSize);
        assertFalse(map.containsKey("k"));

        view.listIterator().add("w");
        assertEquals(Arrays.asList("w"), map.get("k"));
        assertEquals(1, multimap.totalSize);
    }

    @Test
    public void nestedListViewFailsOnAStaleSubList() {
        Map map = new HashMap();
        NestedListView view = new NestedListView(new MapBackedMultimap(map), "k", new ArrayList(), null);
        view.add("x");
        List sub = view.subList(0, 1);
        // Replacing the view's delegate makes the earlier subList stale, so its next call must
        // throw ConcurrentModificationException.
        view.delegate = new ArrayList(Arrays.asList("other"));
        try {
            sub.size();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
    }

    @Test
    public void nonNullListRefusesNulls() {
        NonNullList list = new NonNullList(new ArrayList());
        list.add("a");
        try {
            list.add(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Element must be non-null", expected.getMessage());
        }
        try {
            // set with null is refused as well, and the list stays ["a"].
            list.set(0, null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertEquals(Arrays.asList("a"), list);
    }
}
