/*
 * Shows the value list stored under one key of a MapBackedMultimap as a List, and keeps the
 * owner's totalSize and map in step with changes made through the view. A top-level view has no
 * parent. It removes the key from the map when its list turns empty and stores the list again when
 * it gains its first element. Sub-lists carry a parent and pass both map updates up to it. Before
 * each operation, refreshDelegate checks that the parent still holds the same collection, so a
 * replaced backing list raises ConcurrentModificationException instead of being read.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class NestedListView extends AbstractCollection implements List {
   /**
    * rootOwner and root receive the same owner; both name the multimap whose map and totalSize
    * this view updates.
    */
   public final MapBackedMultimap rootOwner;
   public final Object key;
   /**
    * Not final: a top-level view with an empty collection adopts the one found in the map. For a
    * sub-list this is the subList view of its source.
    */
   public Collection delegate;
   public final NestedListView parent;
   /**
    * The parent's collection at creation time; refreshDelegate compares the parent's current
    * collection against it by identity.
    */
   public final Collection siblings;
   public final MapBackedMultimap root;

   public NestedListView(MapBackedMultimap owner, Object key, List delegate, NestedListView parent) {
      this.rootOwner = owner;
      this.root = owner;
      this.key = key;
      this.delegate = delegate;
      this.parent = parent;
      this.siblings = parent == null?null:parent.delegate;
   }

   /**
    * Only the top-level view writes to the map, storing its whole collection under key. A sub-list
    * passes the call up, so adding to an empty sub-list re-registers the entire list.
    */
   public final void putIntoMap() {
      if(this.parent != null) {
         this.parent.putIntoMap();
      } else {
         this.root.map.put(this.key, this.delegate);
      }

   }

   @Override
   public final void add(int index, Object element) {
      this.refreshDelegate();
      // Captured before the insert, so the map entry is written only on an empty-to-non-empty
      // change.
      boolean wasEmpty = this.delegate.isEmpty();
      ((List)this.delegate).add(index, element);
      // List.add(int, E) either inserts or throws before this line, so the count rises without a
      // check.
      ++this.rootOwner.totalSize;
      if(wasEmpty) {
         this.putIntoMap();
      }

   }

   @Override
   public final boolean add(Object element) {
      this.refreshDelegate();
      boolean wasEmpty = this.delegate.isEmpty();
      boolean changed = this.delegate.add(element);
      if(changed) {
         ++this.root.totalSize;
         if(wasEmpty) {
            this.putIntoMap();
         }
      }

      return changed;
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      if(elements.isEmpty()) {
         return false;
      } else {
         // size() runs refreshDelegate, so the delegate used next is current. The size difference
         // is what gets added, e.g. 2 before and 5 after adds 3.
         int oldSize = this.size();
         boolean changed = ((List)this.delegate).addAll(index, elements);
         if(changed) {
            int newSize = this.delegate.size();
            this.rootOwner.totalSize += newSize - oldSize;
            if(oldSize == 0) {
               this.putIntoMap();
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      if(elements.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.addAll(elements);
         if(changed) {
            int newSize = this.delegate.size();
            this.root.totalSize += newSize - oldSize;
            if(oldSize == 0) {
               this.putIntoMap();
            }
         }

         return changed;
      }
   }

   @Override
   public final void clear() {
      // e.g. clearing 4 elements subtracts 4 from totalSize; removeIfEmpty then drops the key only
      // if the whole top-level list is now empty.
      int oldSize = this.size();
      if(oldSize != 0) {
         this.delegate.clear();
         this.root.totalSize -= oldSize;
         this.removeIfEmpty();
      }
   }

   @Override
   public final boolean contains(Object element) {
      this.refreshDelegate();
      return this.delegate.contains(element);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      this.refreshDelegate();
      return this.delegate.containsAll(elements);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits before refreshDelegate; otherwise the result is the backing
      // collection's own List equality.
      if(other == this) {
         return true;
      } else {
         this.refreshDelegate();
         return this.delegate.equals(other);
      }
   }

   @Override
   public final Object get(int index) {
      this.refreshDelegate();
      return ((List)this.delegate).get(index);
   }

   @Override
   public final int hashCode() {
      this.refreshDelegate();
      return this.delegate.hashCode();
   }

   @Override
   public final int indexOf(Object element) {
      this.refreshDelegate();
      return ((List)this.delegate).indexOf(element);
   }

   @Override
   public final Iterator iterator() {
      this.refreshDelegate();
      return new NestedIterator(this);
   }

   @Override
   public final int lastIndexOf(Object element) {
      this.refreshDelegate();
      return ((List)this.delegate).lastIndexOf(element);
   }

   @Override
   public final ListIterator listIterator() {
      this.refreshDelegate();
      return new NestedListIterator(this);
   }

   @Override
   public final ListIterator listIterator(int index) {
      this.refreshDelegate();
      return new NestedListIterator(this, index);
   }

   @Override
   public final Object remove(int index) {
      this.refreshDelegate();
      Object removed = ((List)this.delegate).remove(index);
      // List.remove(int) either removes exactly one element or throws, so totalSize drops by one
      // unconditionally.
      --this.rootOwner.totalSize;
      this.removeIfEmpty();
      return removed;
   }

   @Override
   public final boolean remove(Object element) {
      this.refreshDelegate();
      boolean changed = this.delegate.remove(element);
      if(changed) {
         --this.root.totalSize;
         this.removeIfEmpty();
      }

      return changed;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      // An empty argument cannot remove anything, so this returns false before size or delegate is
      // touched.
      if(elements.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.removeAll(elements);
         if(changed) {
            int newSize = this.delegate.size();
            this.root.totalSize += newSize - oldSize;
            this.removeIfEmpty();
         }

         return changed;
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      // Throws NullPointerException for null. There is no empty shortcut as in removeAll, because
      // retaining nothing empties the list.
      elements.getClass();
      int oldSize = this.size();
      boolean changed = this.delegate.retainAll(elements);
      if(changed) {
         int newSize = this.delegate.size();
         this.root.totalSize += newSize - oldSize;
         this.removeIfEmpty();
      }

      return changed;
   }

   @Override
   public final Object set(int index, Object element) {
      // Replacing an element keeps the size, so neither totalSize nor the map changes.
      this.refreshDelegate();
      return ((List)this.delegate).set(index, element);
   }

   @Override
   public final int size() {
      this.refreshDelegate();
      return this.delegate.size();
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      this.refreshDelegate();
      List view = ((List)this.delegate).subList(fromIndex, toIndex);
      // A sub-list of a sub-list gets its source's parent, not its source. It is therefore checked
      // against, and reports map changes to, that same parent.
      NestedListView ancestor = this.parent;
      NestedListView newParent = ancestor;
      if(ancestor == null) {
         newParent = this;
      }

      // The RandomAccess subclass is used when the backing sub-list has that marker, so the marker
      // carries over to the view.
      if(view instanceof RandomAccess) {
         return new RandomAccessNestedListView(this.rootOwner, this.key, view, newParent);
      } else {
         return new NestedListView(this.rootOwner, this.key, view, newParent);
      }
   }

   @Override
   public final String toString() {
      this.refreshDelegate();
      return this.delegate.toString();
   }

   /**
    * A sub-list first refreshes its parent and fails if the parent's collection is no longer the
    * one seen at creation. A top-level view whose collection is empty looks up key and adopts any
    * collection stored there. This way, a view made while the key had no values sees a list stored
    * later.
    */
   public final void refreshDelegate() {
      if(this.parent != null) {
         this.parent.refreshDelegate();
         if(this.parent.delegate != this.siblings) {
            throw new ConcurrentModificationException();
         }
      } else if(this.delegate.isEmpty()) {
         Collection stored = (Collection)this.root.map.get(this.key);
         if(stored != null) {
            this.delegate = stored;
            return;
         }
      }

   }

   /**
    * A sub-list defers to its parent. The top-level view removes key once its collection is empty,
    * so an emptied list is no longer listed in the map.
    */
   public final void removeIfEmpty() {
      if(this.parent != null) {
         this.parent.removeIfEmpty();
      } else if(this.delegate.isEmpty()) {
         this.root.map.remove(this.key);
         return;
      }

   }
}
