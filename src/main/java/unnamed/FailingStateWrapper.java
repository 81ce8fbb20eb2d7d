/*
 * Pairs a CoroutineContext with a Throwable and answers every context operation from that context
 * alone. As a result, plus and minusKey return plain delegate contexts that hold no link to this
 * wrapper or its error.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Forwards every CoroutineContext call to delegate. No method here reads the stored error.
 */
public final class FailingStateWrapper implements CoroutineContext {
   public final CoroutineContext delegate;
   public final Throwable error;

   public FailingStateWrapper(CoroutineContext delegate, Throwable error) {
      this.delegate = delegate;
      this.error = error;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext other) {
      return this.delegate.plus(other);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.delegate.get(key);
   }
}
