/*
 * Iterator that yields its one string value exactly once and then reports that no elements remain.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
   public final Object value;
   public boolean consumed;

   public SingleValueIterator(String value) {
      super(1);
      this.value = value;
   }

   @Override
   public final boolean hasNext() {
      return this.consumed ^ true;
   }

   @Override
   public final Object next() {
      if (!this.consumed) {
         this.consumed = true;
         return this.value;
      } else {
         // A second next call goes to MultiRoleAdapter.throwNoSuchElement instead of returning the
         // value again.
         MultiRoleAdapter.throwNoSuchElement();
         return null;
      }
   }
}
