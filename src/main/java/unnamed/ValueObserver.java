package unnamed;

/** Told a result or an error. */
public interface ValueObserver {
    void handleResult(Object result);

    void onError(Exception exception);
}
