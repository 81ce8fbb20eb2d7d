package unnamed;

/**
 * A coroutine context: plus combines, unwrap drops the element with a key, resume folds over the
 * elements, intercept finds the element with a key.
 */
public interface Continuation2 {
    Continuation2 plus(Continuation2 other);

    Continuation2 unwrap(ContextKey key);

    Object resume(Object initial, BinaryFunction operation);

    ContextElement intercept(ContextKey key);
}
