package unnamed;

/**
 * Holds one Component reference, fixed at construction and exposed as delegate.
 */
public final class ComponentHolder {
  public final Component delegate;

  public ComponentHolder(Component delegate) {
    this.delegate = delegate;
  }
}
