package unnamed;

/** Told, per listener, that a round of events ended with these flags. */
public interface CompletionHandler {
  void onComplete(Object listener, EventFlags flags);
}
