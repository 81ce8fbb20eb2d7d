package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told when something completes: as a job's completion node it hands the cause to its target
 * function; as a task listener it completes its target task with the task's outcome.
 */
public class CompletionListener implements PendingTask.Listener {
  public final Object target;

  public CompletionListener(Object target) {
    this.target = target;
  }

  /** True to be told when cancelling starts rather than when completed. */
  public boolean onCancelling() {
    return false;
  }

  @SuppressWarnings("unchecked")
  public void invoke(Throwable cause) {
    if (target instanceof Function1) ((Function1<Object, Unit>) target).invoke(cause);
  }

  @Override
  public void onComplete(PendingTask task) {
    if (!(target instanceof PendingTask)) return;
    PendingTask completion = (PendingTask) target;
    if (task.error != null) completion.setError(task.error);
    else completion.setResult(task.result);
    completion.flush();
  }
}
