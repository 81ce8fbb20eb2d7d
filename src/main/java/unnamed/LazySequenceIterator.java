/*
 * Iterates a generated sequence lazily. The first element comes from the seed function, and each
 * later one from applying the next function to the previous element. A null result ends the
 * sequence. Nothing is computed until hasNext or next needs an element.
 */
package unnamed;

import java.util.Iterator;

public final class LazySequenceIterator implements Iterator, ReadOnlyMarker {
   /**
    * -2 before the seed is asked, -1 when the next element must be derived, 0 once the sequence
    * has ended, 1 while nextValue holds an unconsumed element.
    */
   public int state;
   public Object nextValue;
   public final GeneratorSequence sequence;

   public LazySequenceIterator(GeneratorSequence sequence) {
      this.sequence = sequence;
      this.state = -2;
   }

   // State -2 asks the seed function, later states derive the next value from the previous one.
   public final void computeNext() {
      Object value;
      if (this.state == -2) {
         value = ((QueryCallable)this.sequence.seedFunction).call();
      } else {
         ResultConsumer nextFunction = (ResultConsumer)this.sequence.nextFunction;
         Object previous = this.nextValue;
         previous.getClass();
         value = nextFunction.invoke(previous);
      }

      this.nextValue = value;
      // Example: seed 1 with next x -> x < 3 ? x + 1 : null yields 1, 2, 3, after which state
      // becomes 0.
      this.state = value == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state < 0) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state < 0) {
         this.computeNext();
      }

      // Once ended, next goes to MultiRoleAdapter.throwNoSuchElement. State stays 0, so neither
      // function is called again.
      if (this.state == 0) {
         MultiRoleAdapter.throwNoSuchElement();
         return null;
      } else {
         Object value = this.nextValue;
         value.getClass();
         // Marks the element consumed while keeping it in nextValue, because the next function
         // reads it as the previous element.
         this.state = -1;
         return value;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
