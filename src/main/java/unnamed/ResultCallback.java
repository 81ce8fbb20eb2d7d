package unnamed;

/**
 * What receives the outcome of a call or a load.
 */
public interface ResultCallback {

    /** A media loader asks to continue loading (the composite media period's callback). */
    default void onResult(LoadingUnit source) {
    }

    /** The call or load failed. */
    default void onError(Exception exception) {
    }
}
