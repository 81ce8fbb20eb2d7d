package unnamed;

/** A fragment is in a wrong state. */
public final class FragmentException extends IllegalStateException {
  public FragmentException(String message) {
    super(message);
  }
}
