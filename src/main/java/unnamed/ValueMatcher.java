package unnamed;

/**
 * Tells whether a value matches, and what it extracts when it does.
 */
public interface ValueMatcher {
    boolean matches(Object target);

    Object extract();
}
