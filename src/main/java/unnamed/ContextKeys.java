package unnamed;

/** Keys of coroutine context elements; JOB finds the coroutine's job. */
public final class ContextKeys {
  public static final JobKeys JOB = JobKeys.KEY;

  private ContextKeys() {}
}
