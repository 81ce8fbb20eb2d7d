/*
 * Wraps an ArrayList as a List that refuses nulls when elements are inserted or replaced. add(int,
 * E) and set send a null to SupportUtil.rejectNull, and every other method forwards straight to
 * the delegate. AbstractList routes add(E), addAll and listIterator insertion through add(int, E),
 * so those paths are checked as well. Because the delegate is kept by reference, changes made to
 * it directly show through and bypass the check.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/** A list backed by an {@link ArrayList} that does not accept null elements in add and set. */
public final class NonNullList<E> extends AbstractList<E> implements RandomAccess {
  public final ArrayList<E> delegate;

  public NonNullList(ArrayList<E> delegate) {
    // Construction fails with NullPointerException if the delegate is null.
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void add(int index, E element) {
    if (element != null) {
      delegate.add(index, element);
    } else {
      // The null is never added. Whether anything happens after that depends on rejectNull.
      SupportUtil.rejectNull("Element must be non-null");
    }
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final boolean contains(Object o) {
    return delegate.contains(o);
  }

  @Override
  public final boolean equals(Object o) {
    // Equality and hash follow the delegate, so this list equals any List that holds the same
    // elements in the same order.
    return delegate.equals(o);
  }

  @Override
  public final E get(int index) {
    return delegate.get(index);
  }

  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public final int indexOf(Object o) {
    return delegate.indexOf(o);
  }

  @Override
  public final int lastIndexOf(Object o) {
    return delegate.lastIndexOf(o);
  }

  @Override
  public final E remove(int index) {
    return delegate.remove(index);
  }

  @Override
  public final boolean remove(Object o) {
    return delegate.remove(o);
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    return delegate.removeAll(c);
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    return delegate.retainAll(c);
  }

  @Override
  public final E set(int index, E element) {
    if (element != null) {
      return delegate.set(index, element);
    } else {
      SupportUtil.rejectNull("Element must be non-null");
      // This line is reached only if rejectNull returns normally, and then nothing has been
      // replaced.
      return null;
    }
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public final <T> T[] toArray(T[] a) {
    return delegate.toArray(a);
  }
}
