/*
 * Iterator over one NestedListView's delegate collection that checks, before each hasNext and
 * next, that the view still uses the collection it started with. On removal it keeps the root's
 * total size in step and lets the view drop itself if it is now empty.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/** Iterator of a {@link NestedListView}; fails when the view's list was replaced meanwhile. */
public class NestedIterator implements Iterator {
    public final NestedListView view;
    public final Iterator delegateIterator;
    /**
     * Captured at construction; validate compares it by identity with the view's current delegate.
     */
    public final java.util.Collection originalDelegate;

    public NestedIterator(NestedListView view) {
        this(view, view.delegate.iterator());
    }

    public NestedIterator(NestedListView view, Iterator delegateIterator) {
        this.view = view;
        this.originalDelegate = view.delegate;
        this.delegateIterator = delegateIterator;
    }

    public final void validate() {
        // refreshDelegate runs first so that the comparison sees a list the view has swapped in
        // meanwhile.
        view.refreshDelegate();
        if (view.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        validate();
        return delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        validate();
        return delegateIterator.next();
    }

    @Override
    public void remove() {
        // remove skips validate and relies on the delegate iterator's own checks; totalSize drops
        // only after the delegate removal succeeds, so a failing remove leaves the count as it
        // was.
        delegateIterator.remove();
        view.root.totalSize--;
        view.removeIfEmpty();
    }
}
