package unnamed;

/** Supplies an object on demand. */
public interface ObjectProvider {
  Object get();
}
