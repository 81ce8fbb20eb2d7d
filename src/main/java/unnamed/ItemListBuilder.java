/*
 * Collects items in order for an ImmutableItemList. Each build takes its own snapshot, so adding
 * after a build does not change lists that were already built.
 */
package unnamed;

import java.util.ArrayList;

/** Collects items for an unmodifiable list. */
public class ItemListBuilder {
  public final ArrayList<Object> items = new ArrayList<>();

  /**
   * Returns the builder so that add calls can be chained.
   */
  public ItemListBuilder add(Object item) {
    items.add(item);
    return this;
  }

  public ImmutableItemList build() {
    return new ImmutableItemList(items);
  }
}
