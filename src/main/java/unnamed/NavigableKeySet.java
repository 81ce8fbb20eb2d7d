/*
 * Presents the keys of a NavigableMap held by a MapBackedMultimap as a NavigableSet. Lookups such
 * as ceiling, floor, higher and lower call the matching key methods of the map. Range and
 * descending views wrap the map's own views in new instances that share the same outer multimap.
 * pollFirst and pollLast remove keys through an iterator rather than through the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class NavigableKeySet extends AbstractKeySet implements NavigableSet {
  public final MapBackedMultimap outerMap;

  public NavigableKeySet(MapBackedMultimap outerMap, NavigableMap navigableMap) {
    super(outerMap, navigableMap);
    this.outerMap = outerMap;
  }

  @Override
  public final NavigableMap map() {
    // The constructor only accepts a NavigableMap, so this cast holds as long as the superclass
    // keeps that map as backingMap.
    return (NavigableMap) backingMap;
  }

  @Override
  public final Object ceiling(Object element) {
    return map().ceilingKey(element);
  }

  @Override
  public final Iterator descendingIterator() {
    return descendingSet().iterator();
  }

  @Override
  public final NavigableSet descendingSet() {
    // Built on the map's descending view rather than a copy, so changes show through in both
    // directions.
    NavigableMap descendingMap = map().descendingMap();
    return new NavigableKeySet(outerMap, descendingMap);
  }

  @Override
  public final Object floor(Object element) {
    return map().floorKey(element);
  }

  @Override
  public final NavigableSet headSet(Object toElement, boolean inclusive) {
    NavigableMap headMap = map().headMap(toElement, inclusive);
    return new NavigableKeySet(outerMap, headMap);
  }

  @Override
  public final Object higher(Object element) {
    return map().higherKey(element);
  }

  @Override
  public final Object lower(Object element) {
    return map().lowerKey(element);
  }

  @Override
  public final Object pollFirst() {
    // Returns null on an empty set; otherwise the first key is taken from the iterator and removed
    // through it.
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
    // Goes through the descending iterator, so the largest key is removed and returned, or null
    // when the set is empty.
    Iterator descendingIterator = descendingIterator();
    if (!descendingIterator.hasNext()) {
      return null;
    }
    Object next = descendingIterator.next();
    descendingIterator.remove();
    return next;
  }

  @Override
  public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
    NavigableMap subMap = map().subMap(fromElement, fromInclusive, toElement, toInclusive);
    return new NavigableKeySet(outerMap, subMap);
  }

  @Override
  public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
    NavigableMap tailMap = map().tailMap(fromElement, inclusive);
    return new NavigableKeySet(outerMap, tailMap);
  }

  @Override
  public final SortedSet headSet(Object toElement) {
    // Exclusive upper bound, matching the SortedSet form of headSet.
    return headSet(toElement, false);
  }

  @Override
  public final SortedSet subSet(Object fromElement, Object toElement) {
    // The lower bound is inclusive and the upper bound exclusive, the same as [fromElement, toElement).
    return subSet(fromElement, true, toElement, false);
  }

  @Override
  public final SortedSet tailSet(Object fromElement) {
    // Inclusive lower bound, matching the SortedSet form of tailSet.
    return tailSet(fromElement, true);
  }
}
