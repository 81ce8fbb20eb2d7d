/*
 * An unmodifiable item list that is made from a builder or by copying any Iterable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An unmodifiable list, built with a builder or copied. */
public class ImmutableItemList extends ItemCollection {
  public ImmutableItemList(List<?> items) {
    super(items);
  }

  public static ItemListBuilder builder() {
    return new ItemListBuilder();
  }

  /**
   * Works with any Iterable, not only Lists. It collects the items into a new list first because
   * the superclass constructor needs a List.
   */
  public static ImmutableItemList copyOf(Iterable<?> items) {
    ArrayList<Object> list = new ArrayList<>();
    for (Object item : items) list.add(item);
    return new ImmutableItemList(list);
  }
}
