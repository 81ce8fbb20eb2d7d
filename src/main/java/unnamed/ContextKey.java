package unnamed;

/** The key of a {@link ContextElement}. */
public interface ContextKey {
}
