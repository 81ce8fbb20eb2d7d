/*
 * Iterates a key set by going through its backing map's entries and returning each key. remove
 * deletes the current entry, subtracts the size of its value collection from the owner's totalSize
 * and empties that collection. A call to remove must follow a call to next.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Iterates the keys of a key set; remove drops the key's values from the multimap. */
public final class KeyIterator implements Iterator {
    public final AbstractKeySet keySet;
    public final Iterator entries;
    public Map.Entry current;

    public KeyIterator(AbstractKeySet keySet) {
        this.keySet = keySet;
        this.entries = keySet.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = (Map.Entry) entries.next();
        return current.getKey();
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The value collection is read before the entry is removed, because current's value is
        // needed afterwards for the size and the clear.
        Collection values = (Collection) current.getValue();
        entries.remove();
        // The size is subtracted before the clear. For example, a key with 3 values lowers
        // totalSize by 3, while clearing first would subtract 0.
        keySet.owner.totalSize -= values.size();
        values.clear();
        // Reset so that a second remove without a next throws.
        current = null;
    }
}
