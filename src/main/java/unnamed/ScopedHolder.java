/*
 * Holds a NamedCallback target and passes 4 to the BaseFactory constructor.
 */
package unnamed;

public final class ScopedHolder extends BaseFactory implements QuadFunction {
  public final NamedCallback target;
  public ScopedHolder(NamedCallback target) {
    super(4);
    this.target = target;
  }
}
