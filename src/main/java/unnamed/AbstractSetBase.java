package unnamed;

import java.util.AbstractSet;

/** An immutable set (its iterator refuses remove); copyIntoArray writes the elements into an array. */
public abstract class AbstractSetBase extends AbstractSet {
    /** Writes the elements into dest from index 0 and returns how many were written. */
    public abstract int copyIntoArray(Object[] dest);
}
