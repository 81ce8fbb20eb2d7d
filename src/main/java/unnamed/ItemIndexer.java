/*
 * Maps an item to an int position through a single method.
 */
package unnamed;

public interface ItemIndexer {
   int indexOf(Object item);
}
