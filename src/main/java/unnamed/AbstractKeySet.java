/*
 * Shows a multimap's keys as a sorted set over its sorted key-to-collection map. Removing a key
 * also lowers the owner's totalSize by the number of values the key held.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The sorted key set of a {@link MapBackedMultimap}: removing a key drops all of its values and
 * keeps the multimap's total size in step.
 */
public abstract class AbstractKeySet extends KeySetView implements SortedSet {
    public final MapBackedMultimap owner;

    public AbstractKeySet(MapBackedMultimap owner, SortedMap backingMap) {
        super(backingMap);
        this.owner = owner;
    }

    public SortedMap map() {
        return (SortedMap) backingMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public boolean remove(Object key) {
        // Returns false for a missing key. For a present key, the removed collection is emptied
        // and its size subtracted, so a key with 3 values lowers owner.totalSize by 3. A key
        // mapped to an empty collection is removed but still returns false.
        Collection values = (Collection) backingMap.remove(key);
        if (values == null) {
            return false;
        }
        int count = values.size();
        values.clear();
        owner.totalSize -= count;
        return count > 0;
    }

    @Override
    public void clear() {
        // Removes keys one at a time through this set's own iterator instead of clearing the map
        // directly.
        for (Iterator it = iterator(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }

    @Override
    public Comparator comparator() {
        // These delegate to the backing map, so first and last throw NoSuchElementException when
        // it is empty.
        return map().comparator();
    }

    @Override
    public Object first() {
        return map().firstKey();
    }

    @Override
    public Object last() {
        return map().lastKey();
    }
}
