/*
 * Base subclass holding one ItemSource, fixed at construction.
 */
package unnamed;

public final class ItemHolder extends Base {
   public final ItemSource source;

   public ItemHolder(ItemSource source) {
      this.source = source;
   }
}
