package unnamed;

import kotlin.coroutines.Continuation;

/** Transforms values, either directly or by suspending. */
public interface SuspendingProcessor {
  /** Transforms an input value. */
  Object transform(Object input);

  /** Transforms an input value, suspending through the given continuation. */
  Object transformSuspend(Object input, Continuation continuation);
}
