package unnamed;

/** Receives the locations of a location engine, or why there is none. */
public interface LocationUpdateCallback {
    void onSuccess(LocationList result);

    void onFailure(Exception exception);
}
