package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A coroutine's job as the player's helpers use it. */
public interface CoroutineJob {
  void cancel(CancellationException cause);

  boolean isActive();

  /** True once the job completed by cancellation or failure. */
  boolean isCancelled();

  /** The exception that cancelled the job. */
  CancellationException cancellationException();

  /** Runs handler with the failure cause (or null) once the job completes. */
  RegistrationHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);
}
