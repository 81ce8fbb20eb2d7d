/*
 * Walks an ArraySet's values array by position, up to the set's live count.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an {@link ArraySet} by index; remove takes the last returned element out. */
public final class ArraySetIterator implements Iterator {
    public final ArraySet set;
    public int index;
    public boolean canRemove;

    public ArraySetIterator(ArraySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        // Reads set.count on every call, so it follows removals made through this iterator.
        return index < set.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return set.values[index++];
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        canRemove = false;
        // Steps back to the last returned position before removing; the cleared flag makes a
        // second remove without next throw.
        set.removeAt(--index);
    }
}
