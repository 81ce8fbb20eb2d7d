/*
 * List iterator over a NestedListView, built on NestedIterator around the delegate's ListIterator.
 * Every move and every set goes through listIterator(), which validates first, and add also keeps
 * the root's total size and the view's map entry in step.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/** List iterator of a {@link NestedListView}; adds keep the multimap's total size in step. */
public final class NestedListIterator extends NestedIterator implements ListIterator {
    public NestedListIterator(NestedListView view) {
        // The view's delegate must be a List, or this cast throws ClassCastException.
        super(view, ((List) view.delegate).listIterator());
    }

    public NestedListIterator(NestedListView view, int index) {
        super(view, ((List) view.delegate).listIterator(index));
    }

    /**
     * Validates, then hands back the delegate iterator cast to ListIterator.
     */
    public ListIterator listIterator() {
        validate();
        return (ListIterator) delegateIterator;
    }

    @Override
    public boolean hasPrevious() {
        return listIterator().hasPrevious();
    }

    @Override
    public Object previous() {
        return listIterator().previous();
    }

    @Override
    public int nextIndex() {
        return listIterator().nextIndex();
    }

    @Override
    public int previousIndex() {
        return listIterator().previousIndex();
    }

    @Override
    public void set(Object value) {
        // set changes no element count, so totalSize stays as it is.
        listIterator().set(value);
    }

    @Override
    public void add(Object value) {
        // Emptiness is read before the add: adding one element to an empty view raises totalSize
        // by one and then calls putIntoMap once.
        boolean wasEmpty = view.isEmpty();
        listIterator().add(value);
        view.root.totalSize++;
        if (wasEmpty) {
            view.putIntoMap();
        }
    }
}
