package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

/**
 * A key-set view over a navigable map. Every derived set wraps a view of the same backing map with
 * the same outerMap, so removals write through.
 */
public final class NavigableKeySet extends AbstractKeySet implements NavigableSet {
  public final MapBackedMultimap outerMap;

  public NavigableKeySet(MapBackedMultimap outerMap, NavigableMap navigableMap) {
    super(outerMap, navigableMap);
    this.outerMap = outerMap;
  }

  @Override
  public final NavigableMap map() {
    return (NavigableMap) backingMap;
  }

  @Override
  public final Object ceiling(Object obj) {
    return map().ceilingKey(obj);
  }

  @Override
  public final Iterator descendingIterator() {
    return descendingSet().iterator();
  }

  @Override
  public final NavigableSet descendingSet() {
    // The descending set wraps the reversed map view, so its ordering and removals act on the same
    // entries.
    NavigableMap descendingMap = map().descendingMap();
    return new NavigableKeySet(outerMap, descendingMap);
  }

  @Override
  public final Object floor(Object obj) {
    return map().floorKey(obj);
  }

  @Override
  public final NavigableSet headSet(Object obj, boolean z) {
    NavigableMap headMap = map().headMap(obj, z);
    return new NavigableKeySet(outerMap, headMap);
  }

  @Override
  public final Object higher(Object obj) {
    return map().higherKey(obj);
  }

  @Override
  public final Object lower(Object obj) {
    return map().lowerKey(obj);
  }

  @Override
  public final Object pollFirst() {
    // Removing through the iterator deletes the entry from the backing map. An empty set returns
    // null instead of throwing.
    KeyIterator iterator = (KeyIterator) iterator();
    if (!iterator.hasNext()) {
      return null;
    }
    Object next = iterator.next();
    iterator.remove();
    return next;
  }

  @Override
  public final Object pollLast() {
    // This works like pollFirst but walks the descending view, so it takes the largest key. Null
    // is returned when the set is empty.
    Iterator descendingIterator = descendingIterator();
    if (!descendingIterator.hasNext()) {
      return null;
    }
    Object next = descendingIterator.next();
    descendingIterator.remove();
    return next;
  }

  @Override
  public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
    NavigableMap subMap = map().subMap(obj, z, obj2, z2);
    return new NavigableKeySet(outerMap, subMap);
  }

  @Override
  public final NavigableSet tailSet(Object obj, boolean z) {
    NavigableMap tailMap = map().tailMap(obj, z);
    return new NavigableKeySet(outerMap, tailMap);
  }

  @Override
  public final SortedSet headSet(Object obj) {
    // The sorted-set form excludes the bound.
    return headSet(obj, false);
  }

  @Override
  public final SortedSet subSet(Object obj, Object obj2) {
    // The lower bound is inclusive and the upper bound exclusive, the same as [obj, obj2).
    return subSet(obj, true, obj2, false);
  }

  @Override
  public final SortedSet tailSet(Object obj) {
    // The sorted-set form includes the bound.
    return tailSet(obj, true);
  }
}
