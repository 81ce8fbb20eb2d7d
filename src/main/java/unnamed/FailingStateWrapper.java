package unnamed;

/**
 * Forwards every Continuation2 call to delegate. No method here reads the stored error.
 */
public final class FailingStateWrapper implements Continuation2 {
   public final Continuation2 delegate;
   public final Throwable error;

   public FailingStateWrapper(Continuation2 delegate, Throwable error) {
      this.delegate = delegate;
      this.error = error;
   }

   @Override
   public final Continuation2 plus(Continuation2 other) {
      return this.delegate.plus(other);
   }

   @Override
   public final Continuation2 unwrap(ContextKey key) {
      return this.delegate.unwrap(key);
   }

   @Override
   public final Object resume(Object initial, BinaryFunction operation) {
      return this.delegate.resume(initial, operation);
   }

   @Override
   public final ContextElement intercept(ContextKey key) {
      return this.delegate.intercept(key);
   }
}
