/*
 * Returns the Set of int arrays that ValueConversions.newIntArraySet supplies.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySetFactory {
   public static Set<int[]> create() {
      return ValueConversions.newIntArraySet();
   }
}
