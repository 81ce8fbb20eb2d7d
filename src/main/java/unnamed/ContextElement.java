package unnamed;

/** An element of a {@link Continuation2} context. */
public interface ContextElement extends Continuation2 {
}
