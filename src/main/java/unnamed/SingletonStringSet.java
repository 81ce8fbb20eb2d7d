/*
 * One-element Set whose only member is a fixed settings action string. Membership, size, hashing,
 * copying and iteration all answer from that single value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SingletonStringSet extends AbstractSetBase implements Set {
    public final transient String value;

    public SingletonStringSet() {
        value = "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY";
    }

    @Override
    public final boolean contains(Object target) {
        return value.equals(target);
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Assumes dest has at least one slot and returns the number of elements written.
        dest[0] = value;
        return 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // If it's not a set, it can't be equal to us.
        if (!(object instanceof Set)) {
            return false;
        }

        Set that = (Set) object;

        try {
            // Equal to any Set that has size 1 and contains the same string. For example, a set
            // holding only "x" passes the size check but fails containsAll.
            return this.size() == that.size() && this.containsAll(that);
        } catch (NullPointerException ignored) {
            return false;
        } catch (ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Follows the Set contract: the sum of element hashes for a one-element set is simply that
        // element's hash.
        return value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleValueIterator(value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + value.toString() + "]";
    }
}
