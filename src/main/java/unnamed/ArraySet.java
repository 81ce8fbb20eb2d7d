/*
 * Stores a set in two parallel arrays, hashes and values, whose first count slots are in use.
 * Lookups, inserts and removals find their slot through CollectionSupport.indexOf, which gives the
 * index of a present element or, for a miss, the complement of the slot where it belongs. add
 * shifts later slots up and grows the arrays when they are full; removeAt shifts them down and may
 * shrink the arrays. Mutators read count before reallocating and throw
 * ConcurrentModificationException if it has changed by the time they write. The bulk operations
 * are built from add, remove, contains and removeAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableCollectionMarker {
    /**
     * Hash of the element at the same index in values; a null element is stored with hash 0.
     */
    public int[] hashes;
    public Object[] values;
    /**
     * Number of slots in use; slots from count up to the array length are free.
     */
    public int count;

    /**
     * A capacity of zero or less keeps the shared empty arrays instead of allocating.
     */
    public ArraySet(int capacity) {
        this.hashes = CollectionSupport.EMPTY_INTS;
        this.values = CollectionSupport.EMPTY_OBJECTS;

        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }
    }

    /**
     * Removes the slot at index, which must be below count, and returns the element that was
     * there.
     */
    public final Object removeAt(int index) {
        int oldSize = this.count;
        Object value = this.values[index];
        int newSize;


        if (oldSize > 1) {
            newSize = oldSize - 1;
            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;
            // Shrinks when capacity is over 8 and less than a third is in use. For example,
            // capacity 30 with 9 elements gives 9 < 10, so new arrays of 9 + 4 = 13 slots hold the
            // remaining 8; with 8 or fewer elements the new capacity is 8.
            if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
                int sizeToUse = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;
                this.hashes = new int[sizeToUse];
                this.values = new Object[sizeToUse];

                if (index > 0) {
                    ArraysHelper.copyInts(0, 0, index, oldHashes, this.hashes);
                    ArraysHelper.copyObjectsDefault(0, index, 6, oldValues, this.values);
                }

                // Slots after index are copied down one position, so the removed slot is left out.
                if (index < newSize) {
                    ArraysHelper.copyInts(index, index + 1, oldSize, oldHashes, this.hashes);
                    ArraysHelper.copyObjects(index, index + 1, oldSize, oldValues, this.values);
                }
            } else {
                // In place: later slots slide down one, and the vacated last slot is nulled so the
                // array no longer holds the element.
                if (index < newSize) {
                    ArraysHelper.copyInts(index, index + 1, oldSize, oldHashes, oldHashes);
                    ArraysHelper.copyObjects(index, index + 1, oldSize, oldValues, oldValues);
                }
                this.values[newSize] = null;
            }

            // count is compared with the value read on entry; a change means another mutation
            // interleaved with this one.
            if (oldSize != this.count) {
                throw new ConcurrentModificationException();
            }

            this.count = newSize;
        } else {
            // Removing the only element resets the set to the shared empty arrays.
            this.clear();
        }

        return value;

    }

    /**
     * Returns false and changes nothing when an equal element is already present; otherwise
     * inserts at the slot that indexOf reports.
     */
    @Override
    public final boolean add(Object element) {
        boolean modified;
        int size = this.count;
        int index;
        int hash;
        if (element == null) {
            hash = 0;
            index = CollectionSupport.indexOf(this, null, 0);
        } else {
            hash = element.hashCode();
            index = CollectionSupport.indexOf(this, element, hash);
        }

        if (index >= 0) {
            modified = false;
        } else {
            int[] oldHashes = this.hashes;
            // indexOf reports a miss as a negative complement; ~ recovers the insertion slot, so
            // -3 becomes 2.
            index = ~index;
            int newSize;

            if (size >= oldHashes.length) {
                // Growth: 8 or more elements grow by half (8 becomes 12), 4 to 7 elements grow to
                // 8, and fewer than 4 grow to 4.
                newSize = size >= 8 ? (size >> 1) + size : (size >= 4 ? 8 : 4);

                Object[] oldValues = this.values;
                this.hashes = new int[newSize];
                this.values = new Object[newSize];

                if (size != this.count) {
                    throw new ConcurrentModificationException();
                }

                if (this.hashes.length != 0) {
                    ArraysHelper.copyInts(0, 0, oldHashes.length, oldHashes, this.hashes);
                    ArraysHelper.copyObjectsDefault(0, oldValues.length, 6, oldValues, this.values);
                }
            }

            // Shifts slots index through size-1 up by one to open the insertion slot.
            if (index < size) {
                oldHashes = this.hashes;
                ArraysHelper.copyInts(index + 1, index, size, oldHashes, oldHashes);
                Object[] oldValues2 = this.values;
                ArraysHelper.copyObjects(index + 1, index, size, oldValues2, oldValues2);
            }

            // Rechecks after the copies; the index test also guards the two writes below.
            if (size != this.count || index >= this.hashes.length) {
                throw new ConcurrentModificationException();
            }

            this.hashes[index] = hash;
            this.values[index] = element;
            this.count++;

            modified = true;
        }

        return modified;
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Throws NullPointerException on a null collection before any change is made.
        elements.getClass();
        // Presizes as if every incoming element were new, so add does not grow repeatedly;
        // duplicates only leave spare capacity.
        int size = elements.size() + this.count;
        int sizeNow = this.count;
        int[] oldHashes = this.hashes;
        if (oldHashes.length < size) {
            Object[] oldValues = this.values;
            this.hashes = new int[size];
            this.values = new Object[size];
            if (sizeNow > 0) {
                ArraysHelper.copyInts(0, 0, sizeNow, oldHashes, this.hashes);
                ArraysHelper.copyObjectsDefault(0, this.count, 6, oldValues, this.values);
            }
        }

        if (this.count != sizeNow) {
            throw new ConcurrentModificationException();
        }

        boolean toReturn = false;

        // The result is true if at least one add inserted an element.
        for (Object element : elements) {
            toReturn |= this.add(element);
        }

        return toReturn;
    }

    /**
     * Drops the arrays only when the set is non-empty; clearing an empty set changes nothing.
     */
    @Override
    public final void clear() {
        if (this.count != 0) {
            this.hashes = CollectionSupport.EMPTY_INTS;
            this.values = CollectionSupport.EMPTY_OBJECTS;
            this.count = 0;
        }

        if (this.count != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object element) {
        int index;
        if (element == null) {
            index = CollectionSupport.indexOf(this, null, 0);
        } else {
            index = CollectionSupport.indexOf(this, element, element.hashCode());
        }

        return index >= 0;
    }

    /**
     * Stops at the first element that is not contained; an empty argument yields true.
     */
    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterator iterator = elements.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!this.contains(element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Equal to any Set of the same size that contains each of these elements; a
     * NullPointerException or ClassCastException from the other set's contains counts as not
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else if (this.size() != ((Set) other).size()) {
            return false;
        } else {
            try {
                int i = 0;

                for (int size = this.count; i < size; ++i) {
                    Object element = this.values[i];
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }

                return true;
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {
                return false;
            }
        }
    }

    /**
     * Sums the stored hashes, which equals the sum of element hash codes with null counted as 0;
     * overflow wraps.
     */
    @Override
    public final int hashCode() {
        int[] hashArray = this.hashes;
        int toReturn = 0;

        for (int i = 0; i < this.count; ++i) {
            toReturn += hashArray[i];
        }

        return toReturn;
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    /**
     * Returns true only when the element was found and removed through removeAt, which may shrink
     * the arrays.
     */
    @Override
    public final boolean remove(Object element) {
        int index;

        if (element == null) {
            index = CollectionSupport.indexOf(this, null, 0);
        } else {
            index = CollectionSupport.indexOf(this, element, element.hashCode());
        }
        if (index >= 0) {
            this.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if any element of the argument was present; a repeated element in the argument simply
     * misses on the later removals.
     */
    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        boolean modified = false;
        Iterator iterator = elements.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            modified |= this.remove(element);
        }

        return modified;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean modified = false;

        elements.getClass();
        int index;

        // Walks from the end, so removeAt shifting later slots down never moves an unvisited
        // element past the loop index.
        for (index = this.count - 1; -1 < index; --index) {
            if (!elements.contains(this.values[index])) {
                this.removeAt(index);
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        return this.count;
    }

    /**
     * Reuses other when it is long enough, otherwise allocates an array of its component type
     * sized to count. When other is longer than count, the slot right after the last element is
     * set to null.
     */
    @Override
    public final Object[] toArray(Object[] other) {
        Object[] toReturn;

        other.getClass();
        if (other.length < this.count) {
            Class componentType = other.getClass().getComponentType();
            toReturn = (Object[]) Array.newInstance(componentType, this.count);
        } else {
            toReturn = other;
            if (other.length > this.count) {
                other[this.count] = null;
            }
        }

        ArraysHelper.copyObjects(0, 0, this.count, this.values, toReturn);
        return toReturn;
    }

    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        } else {
            StringBuilder builder = new StringBuilder(this.count * 14);
            builder.append('{');
            int i = 0;

            for (int size = this.count; i < size; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                Object element = this.values[i];
                // A self-reference prints as "(this Set)", so toString does not call itself.
                if (element != this) {
                    builder.append(element);
                } else {
                    builder.append("(this Set)");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * Copies only the used slots, so the result's length equals count.
     */
    @Override
    public final Object[] toArray() {
        return ArraysHelper.copyOfRange(this.values, 0, this.count);
    }
}
