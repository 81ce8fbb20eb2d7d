package unnamed;

/**
 * Receives the outcome of an asynchronous load: the loaded payload, or the error. (The
 * {@link ResultCallback} name is taken by another callback shape.)
 */
public abstract class LoaderCallback {
    public abstract void onError(Throwable throwable);

    public abstract void onResult(Payload result);
}
