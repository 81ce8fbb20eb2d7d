/*
 * Holds a single element reference, set once at construction.
 */
package unnamed;

/** Wraps an element. */
public final class ElementWrapper {
  public final Element element;

  public ElementWrapper(Element element) {
    this.element = element;
  }
}
