package unnamed;

/** A job that takes completion listeners directly. */
public abstract class DefaultCoroutineJob extends JobCore {
  public DefaultCoroutineJob(boolean active) {
    super(active);
  }

  public RegistrationHandle attachCompletionListener(boolean invokeImmediately, CompletionListener listener) {
    return invokeOnCompletion(listener.onCancelling(), invokeImmediately, cause -> {
      listener.invoke(cause);
      return kotlin.Unit.INSTANCE;
    });
  }
}
