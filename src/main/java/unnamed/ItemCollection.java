/*
 * A read-only list backed by an array snapshot of the given list, so later changes to that list do
 * not show. Calls to add or set throw UnsupportedOperationException, as in AbstractList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** An unmodifiable list. */
public class ItemCollection extends AbstractList<Object> {
  private final Object[] items;

  public ItemCollection(List<?> items) {
    this.items = items.toArray();
  }

  @Override
  public Object get(int index) {
    // An out-of-range index throws ArrayIndexOutOfBoundsException.
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
